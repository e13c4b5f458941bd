/*
 * Lets Dagger obtain ScheduledGiftsAdapter through a Factory that calls
 * provideScheduledGiftsAdapter on its module for every request, without caching.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideScheduledGiftsAdapterFactory implements Factory<ScheduledGiftsAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideScheduledGiftsAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Each call allocates a separate adapter, and if the module returns null, checkNotNull throws a
   * NullPointerException.
   */
  @Override
  public ScheduledGiftsAdapter get() {  
    return Preconditions.checkNotNull(module.provideScheduledGiftsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledGiftsAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideScheduledGiftsAdapterFactory(module);
  }
}
