/*
 * Adapts UtilsModule.provideMediaUtils to Factory. get delegates on every call, and a null from
 * the module becomes a NullPointerException with the given message.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideMediaUtilsFactory implements Factory<MediaUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideMediaUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public MediaUtils get() {
    return Preconditions.checkNotNull(module.provideMediaUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideMediaUtilsFactory(module);
  }
}
