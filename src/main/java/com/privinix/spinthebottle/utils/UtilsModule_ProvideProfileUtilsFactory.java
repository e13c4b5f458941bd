/*
 * Exposes UtilsModule.provideProfileUtils through Factory. Each get invokes the module, and
 * checkNotNull raises NullPointerException when the result is null.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideProfileUtilsFactory implements Factory<ProfileUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideProfileUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ProfileUtils get() {
    return Preconditions.checkNotNull(module.provideProfileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideProfileUtilsFactory(module);
  }
}
