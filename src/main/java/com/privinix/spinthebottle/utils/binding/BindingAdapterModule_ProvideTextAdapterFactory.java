/*
 * Produces TextAdapter instances by calling provideTextAdapter on the held module each time get()
 * runs.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideTextAdapterFactory implements Factory<TextAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideTextAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Each call returns a new adapter, and checkNotNull turns a null one into a
   * NullPointerException.
   */
  @Override
  public TextAdapter get() {  
    return Preconditions.checkNotNull(module.provideTextAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideTextAdapterFactory(module);
  }
}
