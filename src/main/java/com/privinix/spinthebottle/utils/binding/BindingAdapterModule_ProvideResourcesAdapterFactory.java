/*
 * Factory that takes ResourcesAdapter from provideResourcesAdapter on the module passed in,
 * producing one new object per get().
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideResourcesAdapterFactory implements Factory<ResourcesAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideResourcesAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * The check means callers never receive null: a null module result throws a NullPointerException
   * with the fixed message.
   */
  @Override
  public ResourcesAdapter get() {  
    return Preconditions.checkNotNull(module.provideResourcesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourcesAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideResourcesAdapterFactory(module);
  }
}
