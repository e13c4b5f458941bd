/*
 * Supplies StoreHeartModel by calling StoreModule's provideStoreHeartModel on every get. A null
 * result is turned into a NullPointerException, and the factory keeps no instance of its own, so
 * each call builds through the module again.
 */
package com.privinix.spinthebottle.model.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvideStoreHeartModelFactory implements Factory<StoreHeartModel> {
  private final StoreModule module;

  public StoreModule_ProvideStoreHeartModelFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreHeartModel get() {
    return Preconditions.checkNotNull(module.provideStoreHeartModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreHeartModel> create(StoreModule module) {
    return new StoreModule_ProvideStoreHeartModelFactory(module);
  }
}
