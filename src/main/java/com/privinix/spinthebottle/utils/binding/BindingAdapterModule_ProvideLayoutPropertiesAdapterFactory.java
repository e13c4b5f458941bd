/*
 * Bridges provideLayoutPropertiesAdapter to the Factory interface, keeping the module reference
 * given at construction and calling it on every get().
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideLayoutPropertiesAdapterFactory implements Factory<LayoutPropertiesAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideLayoutPropertiesAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Because the module method uses new, each result is distinct, and the precondition check turns
   * a null into a NullPointerException with a fixed message.
   */
  @Override
  public LayoutPropertiesAdapter get() {  
    return Preconditions.checkNotNull(module.provideLayoutPropertiesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutPropertiesAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideLayoutPropertiesAdapterFactory(module);
  }
}
