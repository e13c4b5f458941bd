/*
 * Fills the four injected fields of a GiftsModel from providers. Each provider is read again on
 * every injectMembers call, and create is a static shortcut for the constructor.
 */
package com.privinix.spinthebottle.model.gift;

import android.os.Handler;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsModel_MembersInjector implements MembersInjector<GiftsModel> {
  private final Provider<Handler> handlerProvider;

  private final Provider<PlayerModels> playersProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<GameData> gameDataProvider;

  public GiftsModel_MembersInjector(
      Provider<Handler> handlerProvider,
      Provider<PlayerModels> playersProvider,
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider) {
    this.handlerProvider = handlerProvider;
    this.playersProvider = playersProvider;
    this.assetsProvider = assetsProvider;
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<GiftsModel> create(
      Provider<Handler> handlerProvider,
      Provider<PlayerModels> playersProvider,
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider) {
    return new GiftsModel_MembersInjector(
        handlerProvider, playersProvider, assetsProvider, gameDataProvider);
  }

  @Override
  public void injectMembers(GiftsModel instance) {
    // A null instance fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever the provider returns now; whether that value is shared depends on
    // the provider's scope.
    instance.handler = handlerProvider.get();
    instance.players = playersProvider.get();
    instance.assets = assetsProvider.get();
    instance.gameData = gameDataProvider.get();
  }
}
