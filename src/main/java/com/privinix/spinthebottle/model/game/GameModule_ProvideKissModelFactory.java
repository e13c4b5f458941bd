/*
 * Supplies KissModel instances by calling GameModule.provideKissModel on every get and rejecting a
 * null result with a NullPointerException.
 */
package com.privinix.spinthebottle.model.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModule_ProvideKissModelFactory implements Factory<KissModel> {
  private final GameModule module;

  public GameModule_ProvideKissModelFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public KissModel get() {
    // Keeps no instance itself, so each get builds a fresh KissModel through the module.
    return Preconditions.checkNotNull(
        module.provideKissModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KissModel> create(GameModule module) {
    return new GameModule_ProvideKissModelFactory(module);
  }
}
