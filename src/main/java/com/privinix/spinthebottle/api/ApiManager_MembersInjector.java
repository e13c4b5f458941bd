/*
 * Fills every @Inject field of an ApiManager from a provider of its own. The constructor and
 * create only store the eight providers, so building the injector resolves no dependency.
 * injectMembers does the work, calling get() on every provider each time it runs. ApiManager asks
 * its component to inject it as the first step of its constructor, because everything after that
 * step reads these fields.
 */
package com.privinix.spinthebottle.api;

import android.content.Context;
import android.net.ConnectivityManager;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiManager_MembersInjector implements MembersInjector<ApiManager> {
  private final Provider<SocialManager> socialProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<BottleState> bottleStateProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<GameData> gameDataProvider;

  /**
   * The providers are stored as given and are not resolved here.
   */
  public ApiManager_MembersInjector(
      Provider<SocialManager> socialProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<GameData> gameDataProvider) {
    this.socialProvider = socialProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<ApiManager> create(
      Provider<SocialManager> socialProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<GameData> gameDataProvider) {
    return new ApiManager_MembersInjector(
        socialProvider,
        connectivityManagerProvider,
        contextProvider,
        assetsProvider,
        bottleStateProvider,
        timeUtilsProvider,
        iabHelperProvider,
        gameDataProvider);
  }

  @Override
  public void injectMembers(ApiManager instance) {
    // The null check comes before any get(), so a null target calls no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ApiManager declares these fields with no access modifier, so this class in the same package
    // can assign them directly.
    instance.social = socialProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.gameData = gameDataProvider.get();
  }
}
