/*
 * Factory around provideChangeTableIconAdapter: each get() calls the module held since
 * construction and returns a new ChangeTableIconAdapter.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideChangeTableIconAdapterFactory implements Factory<ChangeTableIconAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideChangeTableIconAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * checkNotNull passes a non-null result through unchanged and throws a NullPointerException with
   * the given message when the module returns null.
   */
  @Override
  public ChangeTableIconAdapter get() {  
    return Preconditions.checkNotNull(module.provideChangeTableIconAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeTableIconAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideChangeTableIconAdapterFactory(module);
  }
}
