/*
 * Fills eight fields of an existing IabHelper, namely a Context, a SocialManager, preferences,
 * game data, a Facebook AppEventsLogger, assets, own user info and utilities, through a Dagger
 * MembersInjector. The injector is built from one Provider per dependency via create or the
 * constructor, and injectMembers then copies a freshly requested value from each provider into the
 * helper. Because the fields are set directly, they must be visible to this package, and the
 * helper has none of these collaborators until injectMembers has run.
 */
package com.privinix.spinthebottle.iab;

import android.content.Context;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;
import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IabHelper_MembersInjector implements MembersInjector<IabHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<BottlePreferences> bottlePreferencesProvider;

  private final Provider<GameData> gameDataProvider;

  /**
   * The AppEventsLogger is supplied like any other dependency, so the helper logs through whatever
   * logger instance this provider hands out.
   */
  private final Provider<AppEventsLogger> fbLoggerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Stores the providers only; none is called here, so building the injector never creates a
   * dependency.
   */
  public IabHelper_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<BottlePreferences> bottlePreferencesProvider,
      Provider<GameData> gameDataProvider,
      Provider<AppEventsLogger> fbLoggerProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider) {  
    this.contextProvider = contextProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.bottlePreferencesProvider = bottlePreferencesProvider;
    this.gameDataProvider = gameDataProvider;
    this.fbLoggerProvider = fbLoggerProvider;
    this.assetsProvider = assetsProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<IabHelper> create(
      Provider<Context> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<BottlePreferences> bottlePreferencesProvider,
      Provider<GameData> gameDataProvider,
      Provider<AppEventsLogger> fbLoggerProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider) {  
    return new IabHelper_MembersInjector(
        contextProvider,
        socialManagerProvider,
        bottlePreferencesProvider,
        gameDataProvider,
        fbLoggerProvider,
        assetsProvider,
        ownInfoProvider,
        utilsProvider);
  }

  @Override
  public void injectMembers(IabHelper instance) {
    // A null helper is rejected before any provider is touched, so a failed call has no side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in declaration order; if one provider throws, earlier fields keep their injected
    // values and later ones are not set.
    instance.context = contextProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.bottlePreferences = bottlePreferencesProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.fbLogger = fbLoggerProvider.get();
    instance.assets = assetsProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.utils = utilsProvider.get();
  }
}
