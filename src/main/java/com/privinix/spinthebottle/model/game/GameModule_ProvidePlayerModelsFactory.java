/*
 * Supplies PlayerModels instances by calling GameModule.providePlayerModels on every get and
 * rejecting a null result with a NullPointerException.
 */
package com.privinix.spinthebottle.model.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModule_ProvidePlayerModelsFactory implements Factory<PlayerModels> {
  private final GameModule module;

  public GameModule_ProvidePlayerModelsFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public PlayerModels get() {
    // Keeps no instance itself, so each get builds a fresh PlayerModels through the module.
    return Preconditions.checkNotNull(
        module.providePlayerModels(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerModels> create(GameModule module) {
    return new GameModule_ProvidePlayerModelsFactory(module);
  }
}
