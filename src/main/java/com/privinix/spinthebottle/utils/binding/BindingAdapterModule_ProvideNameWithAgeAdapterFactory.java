/*
 * Factory that obtains NameWithAgeAdapter instances from the module's provideNameWithAgeAdapter,
 * one new instance per get() call.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideNameWithAgeAdapterFactory implements Factory<NameWithAgeAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideNameWithAgeAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * A null module fails on this call with a NullPointerException, and a null result fails in
   * checkNotNull.
   */
  @Override
  public NameWithAgeAdapter get() {  
    return Preconditions.checkNotNull(module.provideNameWithAgeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NameWithAgeAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideNameWithAgeAdapterFactory(module);
  }
}
