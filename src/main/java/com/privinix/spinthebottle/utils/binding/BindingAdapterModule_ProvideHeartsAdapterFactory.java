/*
 * Supplies HeartsAdapter objects through Dagger's Factory by calling
 * BindingAdapterModule.provideHeartsAdapter on each request.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideHeartsAdapterFactory implements Factory<HeartsAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideHeartsAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * No instance is kept between calls, so two get() calls return two HeartsAdapter objects; a null
   * from the module fails with a NullPointerException.
   */
  @Override
  public HeartsAdapter get() {  
    return Preconditions.checkNotNull(module.provideHeartsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeartsAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideHeartsAdapterFactory(module);
  }
}
