/*
 * Supplies InfoModel to the dependency graph by calling PopupModule's provideInfoModel on every
 * get. A null result becomes a NullPointerException, and since nothing is cached, each call
 * reaches the module method again.
 */
package com.privinix.spinthebottle.model.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PopupModule_ProvideInfoModelFactory implements Factory<InfoModel> {
  private final PopupModule module;

  public PopupModule_ProvideInfoModelFactory(PopupModule module) {
    this.module = module;
  }

  @Override
  public InfoModel get() {
    return Preconditions.checkNotNull(module.provideInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoModel> create(PopupModule module) {
    return new PopupModule_ProvideInfoModelFactory(module);
  }
}
