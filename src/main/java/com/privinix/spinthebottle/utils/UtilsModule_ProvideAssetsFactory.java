/*
 * Exposes UtilsModule.provideAssets as a Factory. get calls the module each time and throws
 * NullPointerException if the method ever returns null.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideAssetsFactory implements Factory<Assets> {
  private final UtilsModule module;

  public UtilsModule_ProvideAssetsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Assets get() {
    return Preconditions.checkNotNull(module.provideAssets(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Assets> create(UtilsModule module) {
    return new UtilsModule_ProvideAssetsFactory(module);
  }
}
