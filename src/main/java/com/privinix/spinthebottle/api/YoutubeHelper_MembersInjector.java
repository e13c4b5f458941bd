/*
 * Assigns YoutubeHelper's six injected fields from providers. The constructor and create only keep
 * the providers; no instance is obtained until injectMembers runs, which YoutubeHelper's
 * constructor triggers through the component.
 */
package com.privinix.spinthebottle.api;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubeHelper_MembersInjector implements MembersInjector<YoutubeHelper> {
  private final Provider<Host> youtubeHostProvider;
  private final Provider<YoutubeWrapperService> youtubeWrapperProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<SocialManager> socialManagerProvider;

  /**
   * Stores one provider per injected field; the order of the parameters here is the order create
   * must use.
   */
  public YoutubeHelper_MembersInjector(
      Provider<Host> youtubeHostProvider,
      Provider<YoutubeWrapperService> youtubeWrapperProvider,
      Provider<GameData> gameDataProvider,
      Provider<ApiManager> apiProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<SocialManager> socialManagerProvider) {
    this.youtubeHostProvider = youtubeHostProvider;
    this.youtubeWrapperProvider = youtubeWrapperProvider;
    this.gameDataProvider = gameDataProvider;
    this.apiProvider = apiProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.socialManagerProvider = socialManagerProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<YoutubeHelper> create(
      Provider<Host> youtubeHostProvider,
      Provider<YoutubeWrapperService> youtubeWrapperProvider,
      Provider<GameData> gameDataProvider,
      Provider<ApiManager> apiProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<SocialManager> socialManagerProvider) {
    return new YoutubeHelper_MembersInjector(
        youtubeHostProvider,
        youtubeWrapperProvider,
        gameDataProvider,
        apiProvider,
        ownInfoProvider,
        socialManagerProvider);
  }

  @Override
  public void injectMembers(YoutubeHelper instance) {
    // A null target is rejected before any provider is asked for a value, so no field is left half
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again. Whether instances are shared between helpers depends on
    // each binding's scope. The fields do not depend on each other, so the order of these
    // assignments does not matter. Every @Inject field in YoutubeHelper needs a matching line
    // here.
    instance.youtubeHost = youtubeHostProvider.get();
    instance.youtubeWrapper = youtubeWrapperProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.api = apiProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.socialManager = socialManagerProvider.get();
  }
}
