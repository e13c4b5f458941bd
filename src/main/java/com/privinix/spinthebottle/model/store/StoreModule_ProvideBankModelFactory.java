/*
 * Supplies BankModel by calling StoreModule's provideBankModel on every get. A null result becomes
 * a NullPointerException, and since nothing is cached here, each call reaches the module method
 * again.
 */
package com.privinix.spinthebottle.model.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvideBankModelFactory implements Factory<BankModel> {
  private final StoreModule module;

  public StoreModule_ProvideBankModelFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public BankModel get() {
    return Preconditions.checkNotNull(module.provideBankModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankModel> create(StoreModule module) {
    return new StoreModule_ProvideBankModelFactory(module);
  }
}
