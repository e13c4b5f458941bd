/*
 * Supplies OwnUserInfo instances by calling GameModule.provideOwnUserInfo on every get and
 * rejecting a null result with a NullPointerException.
 */
package com.privinix.spinthebottle.model.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModule_ProvideOwnUserInfoFactory implements Factory<OwnUserInfo> {
  private final GameModule module;

  public GameModule_ProvideOwnUserInfoFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public OwnUserInfo get() {
    // Keeps no instance itself, so each get builds a fresh OwnUserInfo through the module.
    return Preconditions.checkNotNull(
        module.provideOwnUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OwnUserInfo> create(GameModule module) {
    return new GameModule_ProvideOwnUserInfoFactory(module);
  }
}
