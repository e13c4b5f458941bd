/*
 * Exposes the module's provideArrowAdapter as a Factory, and get() creates a new ArrowAdapter each
 * time rather than caching one.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideArrowAdapterFactory implements Factory<ArrowAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideArrowAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * The null check turns a null module result into an immediate NullPointerException with a fixed
   * message.
   */
  @Override
  public ArrowAdapter get() {  
    return Preconditions.checkNotNull(module.provideArrowAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrowAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideArrowAdapterFactory(module);
  }
}
