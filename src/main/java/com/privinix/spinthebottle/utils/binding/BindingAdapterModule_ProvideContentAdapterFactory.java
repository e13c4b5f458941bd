/*
 * Turns the module's provideContentAdapter into a Factory; create() and the constructor are
 * equivalent ways to bind it to a module instance.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideContentAdapterFactory implements Factory<ContentAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideContentAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Every call reaches the module, so each get() yields a separate ContentAdapter, and a null
   * result throws.
   */
  @Override
  public ContentAdapter get() {  
    return Preconditions.checkNotNull(module.provideContentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideContentAdapterFactory(module);
  }
}
