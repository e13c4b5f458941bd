/*
 * Sets the twelve injectable fields of a PopupModel, from game data and navigation through billing
 * helpers to the API manager, using one provider per field. The providers are captured once,
 * either directly or through create, and are read only when injectMembers runs, so building this
 * object asks no provider for anything. Each injection writes the fields directly, which needs
 * them to be non-private members of PopupModel in this package.
 */
package com.privinix.spinthebottle.model.popup;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.ResourcesCache;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupModel_MembersInjector implements MembersInjector<PopupModel> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<NavigationModel> navigationProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<ResourcesCache> resourceCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<ActivityMediator> activityMediatorProvider;

  private final Provider<BankModel> bankModelProvider;

  private final Provider<ApiManager> apiProvider;

  /**
   * Stores each provider as given and checks none of them for null here, so a missing provider
   * only fails later, when injectMembers calls get on it.
   */
  public PopupModel_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<NavigationModel> navigationProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Assets> assetsProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<ResourcesCache> resourceCacheProvider,
      Provider<Context> contextProvider,
      Provider<Utils> utilsProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<BankModel> bankModelProvider,
      Provider<ApiManager> apiProvider) {
    this.gameDataProvider = gameDataProvider;
    this.navigationProvider = navigationProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.assetsProvider = assetsProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.resourceCacheProvider = resourceCacheProvider;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.activityMediatorProvider = activityMediatorProvider;
    this.bankModelProvider = bankModelProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Static entry point that passes the twelve providers, in the same order, to the constructor.
   * Adding a dependency means extending both parameter lists and the call below together.
   */
  public static MembersInjector<PopupModel> create(
      Provider<GameData> gameDataProvider,
      Provider<NavigationModel> navigationProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Assets> assetsProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<ResourcesCache> resourceCacheProvider,
      Provider<Context> contextProvider,
      Provider<Utils> utilsProvider,
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<BankModel> bankModelProvider,
      Provider<ApiManager> apiProvider) {
    return new PopupModel_MembersInjector(gameDataProvider, navigationProvider, ownInfoProvider, assetsProvider, timeUtilsProvider, iabHelperProvider, resourceCacheProvider, contextProvider, utilsProvider, activityMediatorProvider, bankModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(PopupModel instance) {
    // Fails fast on a null target, so no provider is consulted for an instance that cannot receive
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in declaration order. If any provider throws, the fields
    // set before it keep their new values and the rest stay untouched, leaving the instance partly
    // injected.
    instance.gameData = gameDataProvider.get();
    instance.navigation = navigationProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.assets = assetsProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.resourceCache = resourceCacheProvider.get();
    instance.context = contextProvider.get();
    instance.utils = utilsProvider.get();
    instance.activityMediator = activityMediatorProvider.get();
    instance.bankModel = bankModelProvider.get();
    // The API manager is the last field written, so code that runs after injectMembers returns can
    // rely on all twelve fields being set.
    instance.api = apiProvider.get();
  }
}
