/*
 * Turns UtilsModule.provideUserLinkUtils into a Factory. get delegates to the module on each call,
 * and a null result is rejected with a NullPointerException carrying the message shown.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideUserLinkUtilsFactory implements Factory<UserLinkUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideUserLinkUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public UserLinkUtils get() {
    return Preconditions.checkNotNull(module.provideUserLinkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLinkUtils> create(UtilsModule module) {
    return new UtilsModule_ProvideUserLinkUtilsFactory(module);
  }
}
