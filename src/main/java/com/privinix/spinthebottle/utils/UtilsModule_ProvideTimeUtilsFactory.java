/*
 * Wraps UtilsModule.provideTimeUtils as a Factory. Every get calls the module again, and
 * Preconditions.checkNotNull turns a null return into a NullPointerException.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideTimeUtilsFactory implements Factory<TimeUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideTimeUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public TimeUtils get() {
    return Preconditions.checkNotNull(module.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideTimeUtilsFactory(module);
  }
}
