/*
 * Forwards Factory requests for SetupKissersAdapter to the module's provideSetupKissersAdapter,
 * returning a newly built adapter on each get().
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideSetupKissersAdapterFactory implements Factory<SetupKissersAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideSetupKissersAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * The only state is the module reference, so repeated calls each get their own instance; a null
   * result throws a NullPointerException.
   */
  @Override
  public SetupKissersAdapter get() {  
    return Preconditions.checkNotNull(module.provideSetupKissersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetupKissersAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideSetupKissersAdapterFactory(module);
  }
}
