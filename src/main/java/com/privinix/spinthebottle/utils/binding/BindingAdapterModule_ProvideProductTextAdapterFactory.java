/*
 * Connects provideProductTextAdapter to Dagger's Factory contract, calling the stored module once
 * per get() for a new ProductTextAdapter.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideProductTextAdapterFactory implements Factory<ProductTextAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideProductTextAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Results are not reused across calls, and a null return stops here with a NullPointerException
   * instead of propagating.
   */
  @Override
  public ProductTextAdapter get() {  
    return Preconditions.checkNotNull(module.provideProductTextAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductTextAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideProductTextAdapterFactory(module);
  }
}
