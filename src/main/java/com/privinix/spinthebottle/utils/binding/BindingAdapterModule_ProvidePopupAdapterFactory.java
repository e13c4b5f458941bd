/*
 * Factory for PopupAdapter that forwards each get() to the module's providePopupAdapter and
 * returns the new instance.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvidePopupAdapterFactory implements Factory<PopupAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvidePopupAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * A null from the module triggers a NullPointerException with the message shown, so no null
   * adapter is handed out.
   */
  @Override
  public PopupAdapter get() {  
    return Preconditions.checkNotNull(module.providePopupAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopupAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvidePopupAdapterFactory(module);
  }
}
