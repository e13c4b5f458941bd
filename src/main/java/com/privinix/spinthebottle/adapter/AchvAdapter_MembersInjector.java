/*
 * Fills an AchvAdapter's gameData, playerHolder and bottleState fields from three javax.inject
 * Provider objects. The constructor and the static create factory only store the providers. Each
 * injectMembers call asks every provider again, so the way each provider is bound decides whether
 * adapters share one instance or get a new one.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.content.PlayerHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AchvAdapter_MembersInjector implements MembersInjector<AchvAdapter> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<BottleState> bottleStateProvider;

  public AchvAdapter_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<BottleState> bottleStateProvider) {
    this.gameDataProvider = gameDataProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<AchvAdapter> create(
      Provider<GameData> gameDataProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<BottleState> bottleStateProvider) {
    return new AchvAdapter_MembersInjector(
        gameDataProvider, playerHolderProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(AchvAdapter instance) {
    // The null check fails fast with a clear message before any provider is queried, so no field
    // is half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter's fields are written directly from this class in the same package, so they
    // cannot be private in AchvAdapter.
    instance.gameData = gameDataProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
