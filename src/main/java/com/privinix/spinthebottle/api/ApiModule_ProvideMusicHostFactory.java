/*
 * Supplies the Host named music by calling ApiModule.provideMusicHost on every get(), so each call
 * yields a new Host. A null result throws a NullPointerException.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMusicHostFactory implements Factory<Host> {
  private final ApiModule module;

  public ApiModule_ProvideMusicHostFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Host get() {
    return Preconditions.checkNotNull(
        module.provideMusicHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Host> create(ApiModule module) {
    return new ApiModule_ProvideMusicHostFactory(module);
  }
}
