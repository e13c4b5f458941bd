/*
 * Wraps UtilsModule.provideMarketUtils in a Factory. Each get calls the module method anew, and
 * Preconditions.checkNotNull throws on a null result.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideMarketUtilsFactory implements Factory<MarketUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideMarketUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public MarketUtils get() {
    return Preconditions.checkNotNull(module.provideMarketUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideMarketUtilsFactory(module);
  }
}
