/*
 * Passes each get() to BindingAdapterModule.providePlayerAdapter, handing out a newly built
 * PlayerAdapter every time.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvidePlayerAdapterFactory implements Factory<PlayerAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvidePlayerAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * No result is cached, so each get() allocates through the module; a null result would throw a
   * NullPointerException before returning.
   */
  @Override
  public PlayerAdapter get() {  
    return Preconditions.checkNotNull(module.providePlayerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvidePlayerAdapterFactory(module);
  }
}
