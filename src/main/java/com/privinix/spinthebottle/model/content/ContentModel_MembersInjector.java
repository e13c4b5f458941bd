/*
 * Sets the GameData, StatisticsHub, Resources and OwnUserInfo fields of an existing ContentModel
 * from four providers stored at construction. Build the injector once, then call injectMembers for
 * each ContentModel. Every call asks all four providers again, so instance sharing follows the
 * providers' own rules.
 */
package com.privinix.spinthebottle.model.content;

import android.content.res.Resources;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.statistics.StatisticsHub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentModel_MembersInjector implements MembersInjector<ContentModel> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<StatisticsHub> statsHubProvider;

  private final Provider<Resources> resProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  public ContentModel_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<StatisticsHub> statsHubProvider,
      Provider<Resources> resProvider,
      Provider<OwnUserInfo> ownInfoProvider) {
    // Providers are stored as given, without null checks, so a null one fails only when
    // injectMembers reaches it.
    this.gameDataProvider = gameDataProvider;
    this.statsHubProvider = statsHubProvider;
    this.resProvider = resProvider;
    this.ownInfoProvider = ownInfoProvider;
  }

  public static MembersInjector<ContentModel> create(
      Provider<GameData> gameDataProvider,
      Provider<StatisticsHub> statsHubProvider,
      Provider<Resources> resProvider,
      Provider<OwnUserInfo> ownInfoProvider) {
    return new ContentModel_MembersInjector(
        gameDataProvider, statsHubProvider, resProvider, ownInfoProvider);
  }

  @Override
  public void injectMembers(ContentModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. A throwing provider leaves the earlier fields set and the
    // later ones untouched.
    instance.gameData = gameDataProvider.get();
    instance.statsHub = statsHubProvider.get();
    instance.res = resProvider.get();
    instance.ownInfo = ownInfoProvider.get();
  }
}
