/*
 * Adapts provideBonusScrollingAdapter to Dagger's Factory interface, passing every get() to the
 * stored module, which returns a new BonusScrollingAdapter.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideBonusScrollingAdapterFactory implements Factory<BonusScrollingAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideBonusScrollingAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so a caller that needs one shared adapter must keep the result; a null
   * result is rejected with a NullPointerException.
   */
  @Override
  public BonusScrollingAdapter get() {  
    return Preconditions.checkNotNull(module.provideBonusScrollingAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusScrollingAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideBonusScrollingAdapterFactory(module);
  }
}
