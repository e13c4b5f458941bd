/*
 * Turns UtilsModule.provideContentUtils into a Factory. Every get delegates to the module, and
 * checkNotNull rejects a null result with a NullPointerException.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideContentUtilsFactory implements Factory<ContentUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideContentUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ContentUtils get() {
    return Preconditions.checkNotNull(module.provideContentUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideContentUtilsFactory(module);
  }
}
