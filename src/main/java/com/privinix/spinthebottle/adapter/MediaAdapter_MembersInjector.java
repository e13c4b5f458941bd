/*
 * Dagger members injector for `MediaAdapter`, filling five @Inject fields: musicSearch,
 * youtubeSearch, gameData, the Android `Resources` in res, and bottleState. `create` and the
 * constructor just keep the providers. `injectMembers` fetches one value from each provider per
 * call and assigns it directly to the matching field of the instance.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.content.MusicSearch;
import com.privinix.spinthebottle.model.content.YoutubeSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaAdapter_MembersInjector implements MembersInjector<MediaAdapter> {
  private final Provider<MusicSearch> musicSearchProvider;
  private final Provider<YoutubeSearch> youtubeSearchProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<Resources> resProvider;
  private final Provider<BottleState> bottleStateProvider;

  public MediaAdapter_MembersInjector(
      Provider<MusicSearch> musicSearchProvider,
      Provider<YoutubeSearch> youtubeSearchProvider,
      Provider<GameData> gameDataProvider,
      Provider<Resources> resProvider,
      Provider<BottleState> bottleStateProvider) {
    // Providers are stored unchecked. A null one surfaces only when injectMembers calls get on it.
    this.musicSearchProvider = musicSearchProvider;
    this.youtubeSearchProvider = youtubeSearchProvider;
    this.gameDataProvider = gameDataProvider;
    this.resProvider = resProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<MediaAdapter> create(
      Provider<MusicSearch> musicSearchProvider,
      Provider<YoutubeSearch> youtubeSearchProvider,
      Provider<GameData> gameDataProvider,
      Provider<Resources> resProvider,
      Provider<BottleState> bottleStateProvider) {
    return new MediaAdapter_MembersInjector(
        musicSearchProvider, youtubeSearchProvider, gameDataProvider, resProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(MediaAdapter instance) {
    // A null target throws at once, leaving every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field order here is the order the providers are asked. Each call fetches fresh values from
    // them, whatever scope they carry.
    instance.musicSearch = musicSearchProvider.get();
    instance.youtubeSearch = youtubeSearchProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.res = resProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
