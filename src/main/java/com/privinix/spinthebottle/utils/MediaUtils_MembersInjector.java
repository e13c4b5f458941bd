/*
 * Injects a MediaUtils instance's GameData, own-user info and TimeUtils fields. The providers are
 * captured up front, and each injectMembers call reads a value from each one and assigns it.
 */
package com.privinix.spinthebottle.utils;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaUtils_MembersInjector implements MembersInjector<MediaUtils> {
  private final Provider<GameData> gameDataProvider;
  /**
   * The provider is named after the target field ownInfo, not after the OwnUserInfo type.
   */
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<TimeUtils> timeUtilsProvider;

  public MediaUtils_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    this.gameDataProvider = gameDataProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  public static MembersInjector<MediaUtils> create(
      Provider<GameData> gameDataProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new MediaUtils_MembersInjector(gameDataProvider, ownInfoProvider, timeUtilsProvider);
  }

  @Override
  public void injectMembers(MediaUtils instance) {
    // A null instance stops injection before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is fixed; if a later get throws, the earlier assignments remain.
    instance.gameData = gameDataProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
  }
}
