/*
 * Fills PlayerEvaluator's injected assets, physicalModel and gameModel fields by calling get()
 * once on each of three Providers. The evaluator's constructor calls Bottle.component.inject(this)
 * before it stores its offset and angle, and evaluate then reads physicalModel and gameModel on
 * every frame.
 */
package com.privinix.spinthebottle.model.game;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerEvaluator_MembersInjector implements MembersInjector<PlayerEvaluator> {
  private final Provider<Assets> assetsProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<GameModel> gameModelProvider;

  public PlayerEvaluator_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<GameModel> gameModelProvider) {
    this.assetsProvider = assetsProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.gameModelProvider = gameModelProvider;
  }

  public static MembersInjector<PlayerEvaluator> create(
      Provider<Assets> assetsProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<GameModel> gameModelProvider) {
    return new PlayerEvaluator_MembersInjector(
        assetsProvider, physicalModelProvider, gameModelProvider);
  }

  @Override
  public void injectMembers(PlayerEvaluator instance) {
    // Injecting into null throws a NullPointerException with a message, and no field of any
    // instance is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments are independent of each other. Each one stores the result of a single
    // provider get() call for this instance.
    instance.assets = assetsProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.gameModel = gameModelProvider.get();
  }
}
