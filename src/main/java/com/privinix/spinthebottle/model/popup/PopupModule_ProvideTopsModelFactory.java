/*
 * Supplies TopsModel by calling PopupModule's provideTopsModel on every get. A null result is
 * turned into a NullPointerException, and with no caching of its own, each call runs the module
 * method again.
 */
package com.privinix.spinthebottle.model.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupModule_ProvideTopsModelFactory implements Factory<TopsModel> {
  private final PopupModule module;

  public PopupModule_ProvideTopsModelFactory(PopupModule module) {
    this.module = module;
  }

  @Override
  public TopsModel get() {
    return Preconditions.checkNotNull(module.provideTopsModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopsModel> create(PopupModule module) {
    return new PopupModule_ProvideTopsModelFactory(module);
  }
}
