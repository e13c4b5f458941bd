/*
 * Supplies RateModel by calling PopupModule's provideRateModel on every get. A null result is
 * rejected with a NullPointerException, and the factory keeps no cache, so repeated calls reach
 * the module each time.
 */
package com.privinix.spinthebottle.model.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupModule_ProvideRateModelFactory implements Factory<RateModel> {
  private final PopupModule module;

  public PopupModule_ProvideRateModelFactory(PopupModule module) {
    this.module = module;
  }

  @Override
  public RateModel get() {
    return Preconditions.checkNotNull(module.provideRateModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateModel> create(PopupModule module) {
    return new PopupModule_ProvideRateModelFactory(module);
  }
}
