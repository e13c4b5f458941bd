/*
 * Fills OwnUserInfo's injected storeHeart and gameData fields by calling get() once on each of two
 * Providers. The OwnUserInfo constructor needs both set before it subscribes to gameData.
 */
package com.privinix.spinthebottle.model.game;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.store.StoreHeartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnUserInfo_MembersInjector implements MembersInjector<OwnUserInfo> {
  private final Provider<StoreHeartModel> storeHeartProvider;

  private final Provider<GameData> gameDataProvider;

  public OwnUserInfo_MembersInjector(
      Provider<StoreHeartModel> storeHeartProvider, Provider<GameData> gameDataProvider) {
    this.storeHeartProvider = storeHeartProvider;
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<OwnUserInfo> create(
      Provider<StoreHeartModel> storeHeartProvider, Provider<GameData> gameDataProvider) {
    return new OwnUserInfo_MembersInjector(storeHeartProvider, gameDataProvider);
  }

  @Override
  public void injectMembers(OwnUserInfo instance) {
    // A null target fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from each provider, so the instance receives whatever
    // objects the providers return at that moment.
    instance.storeHeart = storeHeartProvider.get();
    instance.gameData = gameDataProvider.get();
  }
}
