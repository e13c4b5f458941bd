/*
 * Returns a new ProfileAdapter from BindingAdapterModule.provideProfileAdapter whenever get() is
 * called; create() simply wraps the constructor.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideProfileAdapterFactory implements Factory<ProfileAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideProfileAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Nothing is memoized, so each call returns a different object, and a null result raises a
   * NullPointerException.
   */
  @Override
  public ProfileAdapter get() {  
    return Preconditions.checkNotNull(module.provideProfileAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideProfileAdapterFactory(module);
  }
}
