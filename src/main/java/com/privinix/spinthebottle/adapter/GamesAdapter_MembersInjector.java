/*
 * Dagger members injector that fills the three @Inject fields of `GamesAdapter` (assets, gameData,
 * bottleState) from the providers handed to it. `create` and the constructor only store the
 * providers. `injectMembers` asks each provider for a value on every call and writes it straight
 * into the instance's fields.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesAdapter_MembersInjector implements MembersInjector<GamesAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<BottleState> bottleStateProvider;

  public GamesAdapter_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider,
      Provider<BottleState> bottleStateProvider) {
    this.assetsProvider = assetsProvider;
    this.gameDataProvider = gameDataProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<GamesAdapter> create(
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider,
      Provider<BottleState> bottleStateProvider) {
    return new GamesAdapter_MembersInjector(
        assetsProvider, gameDataProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(GamesAdapter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes work because these fields are package-visible in the same package.
    instance.assets = assetsProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
