/*
 * Fills the ContentModel, GameData, PlayerModels and OwnUserInfo fields of an existing
 * PlayerHolder from four providers held since construction. Build the injector once, through
 * create or the constructor, then call injectMembers for each PlayerHolder. Each call asks all
 * four providers again, so whether those objects are shared depends on the providers.
 */
package com.privinix.spinthebottle.model.content;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerModels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerHolder_MembersInjector implements MembersInjector<PlayerHolder> {
  private final Provider<ContentModel> contentModelProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<PlayerModels> playerModelsProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  public PlayerHolder_MembersInjector(
      Provider<ContentModel> contentModelProvider,
      Provider<GameData> gameDataProvider,
      Provider<PlayerModels> playerModelsProvider,
      Provider<OwnUserInfo> ownInfoProvider) {
    // Providers are kept as given and are neither called nor null-checked until injection.
    this.contentModelProvider = contentModelProvider;
    this.gameDataProvider = gameDataProvider;
    this.playerModelsProvider = playerModelsProvider;
    this.ownInfoProvider = ownInfoProvider;
  }

  public static MembersInjector<PlayerHolder> create(
      Provider<ContentModel> contentModelProvider,
      Provider<GameData> gameDataProvider,
      Provider<PlayerModels> playerModelsProvider,
      Provider<OwnUserInfo> ownInfoProvider) {
    return new PlayerHolder_MembersInjector(
        contentModelProvider, gameDataProvider, playerModelsProvider, ownInfoProvider);
  }

  @Override
  public void injectMembers(PlayerHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If a provider throws, the ones above stay assigned and the
    // rest keep their old values.
    instance.contentModel = contentModelProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.playerModels = playerModelsProvider.get();
    instance.ownInfo = ownInfoProvider.get();
  }
}
