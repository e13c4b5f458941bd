/*
 * Supplies GameModel instances by calling GameModule.provideGameModel on every get and rejecting a
 * null result with a NullPointerException.
 */
package com.privinix.spinthebottle.model.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModule_ProvideGameModelFactory implements Factory<GameModel> {
  private final GameModule module;

  public GameModule_ProvideGameModelFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public GameModel get() {
    // Keeps no instance itself, so each get builds a fresh GameModel through the module.
    return Preconditions.checkNotNull(
        module.provideGameModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameModel> create(GameModule module) {
    return new GameModule_ProvideGameModelFactory(module);
  }
}
