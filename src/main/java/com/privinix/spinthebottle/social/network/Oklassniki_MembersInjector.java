/*
 * Fills the @Inject fields of an Oklassniki from nine Providers, one per dependency. The providers
 * are kept from construction, and each injectMembers call asks every provider for a value again.
 * It writes those values straight into Oklassniki's package-private fields, which works because
 * both classes share a package.
 */
package com.privinix.spinthebottle.social.network;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.Host;
import com.privinix.spinthebottle.api.MusicService;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Oklassniki_MembersInjector implements MembersInjector<Oklassniki> {
  /**
   * There is one provider per injected field, in the same order in which Oklassniki declares them.
   */
  private final Provider<Assets> assetsProvider;

  private final Provider<MusicService> musicServiceProvider;

  private final Provider<Host> musicHostProvider;

  private final Provider<YoutubeHelper> youtubeHelperProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<ActivityMediator> activityMediatorProvider;

  private final Provider<BottleState> bottleStateProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public Oklassniki_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<MusicService> musicServiceProvider,
      Provider<Host> musicHostProvider,
      Provider<YoutubeHelper> youtubeHelperProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<GameData> gameDataProvider,
      Provider<ApiManager> apiProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<BottleState> bottleStateProvider) {
    this.assetsProvider = assetsProvider;
    this.musicServiceProvider = musicServiceProvider;
    this.musicHostProvider = musicHostProvider;
    this.youtubeHelperProvider = youtubeHelperProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.gameDataProvider = gameDataProvider;
    this.apiProvider = apiProvider;
    this.activityMediatorProvider = activityMediatorProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so its argument order must match the
   * constructor's.
   */
  public static MembersInjector<Oklassniki> create(
      Provider<Assets> assetsProvider,
      Provider<MusicService> musicServiceProvider,
      Provider<Host> musicHostProvider,
      Provider<YoutubeHelper> youtubeHelperProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<GameData> gameDataProvider,
      Provider<ApiManager> apiProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<BottleState> bottleStateProvider) {
    return new Oklassniki_MembersInjector(
        assetsProvider,
        musicServiceProvider,
        musicHostProvider,
        youtubeHelperProvider,
        ownInfoProvider,
        gameDataProvider,
        apiProvider,
        activityMediatorProvider,
        bottleStateProvider);
  }

  @Override
  public void injectMembers(Oklassniki instance) {
    // A null target fails fast with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so repeated injection overwrites the fields with
    // whatever the providers return at that moment.
    instance.assets = assetsProvider.get();
    instance.musicService = musicServiceProvider.get();
    instance.musicHost = musicHostProvider.get();
    instance.youtubeHelper = youtubeHelperProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.api = apiProvider.get();
    instance.activityMediator = activityMediatorProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
