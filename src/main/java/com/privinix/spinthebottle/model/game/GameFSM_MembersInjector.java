/*
 * Sets the single gameData field of an existing GameFSM from a GameData provider.
 */
package com.privinix.spinthebottle.model.game;

import com.privinix.spinthebottle.GameData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFSM_MembersInjector implements MembersInjector<GameFSM> {
  private final Provider<GameData> gameDataProvider;

  public GameFSM_MembersInjector(Provider<GameData> gameDataProvider) {
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<GameFSM> create(Provider<GameData> gameDataProvider) {
    return new GameFSM_MembersInjector(gameDataProvider);
  }

  @Override
  public void injectMembers(GameFSM instance) {
    // A null target throws before the provider is queried; otherwise the field is overwritten on
    // every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameData = gameDataProvider.get();
  }
}
