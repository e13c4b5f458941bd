/*
 * Wraps the module's providePlayerGiftsAdapter so Dagger can request PlayerGiftsAdapter objects
 * through a Factory, getting a new one per request.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvidePlayerGiftsAdapterFactory implements Factory<PlayerGiftsAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvidePlayerGiftsAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * The held module is the only source of instances, and this method adds only the null check,
   * which throws a NullPointerException on a null result.
   */
  @Override
  public PlayerGiftsAdapter get() {  
    return Preconditions.checkNotNull(module.providePlayerGiftsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerGiftsAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvidePlayerGiftsAdapterFactory(module);
  }
}
