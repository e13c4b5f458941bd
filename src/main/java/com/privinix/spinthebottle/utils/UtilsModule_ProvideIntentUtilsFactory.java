/*
 * Presents UtilsModule.provideIntentUtils as a Factory. get asks the module on every call and
 * fails with NullPointerException if the result is null.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideIntentUtilsFactory implements Factory<IntentUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideIntentUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public IntentUtils get() {
    return Preconditions.checkNotNull(module.provideIntentUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideIntentUtilsFactory(module);
  }
}
