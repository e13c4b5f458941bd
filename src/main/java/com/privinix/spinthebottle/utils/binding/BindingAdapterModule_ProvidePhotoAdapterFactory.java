/*
 * Provides ImageAdapter, not a photo type: the class name follows the module method
 * providePhotoAdapter, which returns a new ImageAdapter.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvidePhotoAdapterFactory implements Factory<ImageAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvidePhotoAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Each call builds another ImageAdapter, and a null is refused with a NullPointerException.
   */
  @Override
  public ImageAdapter get() {  
    return Preconditions.checkNotNull(module.providePhotoAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvidePhotoAdapterFactory(module);
  }
}
