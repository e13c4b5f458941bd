/*
 * Supplies PopupModel by calling PopupModule's providePopupManager on every get. A null result is
 * turned into a NullPointerException, and nothing is cached here, so each call reaches the module
 * again.
 */
package com.privinix.spinthebottle.model.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupModule_ProvidePopupManagerFactory implements Factory<PopupModel> {
  private final PopupModule module;

  public PopupModule_ProvidePopupManagerFactory(PopupModule module) {
    this.module = module;
  }

  @Override
  public PopupModel get() {
    return Preconditions.checkNotNull(module.providePopupManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopupModel> create(PopupModule module) {
    return new PopupModule_ProvidePopupManagerFactory(module);
  }
}
