/*
 * Fills the nine @Inject fields of a Facebook instance from Dagger providers. Each provider is
 * kept from construction or create and queried once per injectMembers call, so whether a field
 * gets a shared or a fresh object depends on how that provider is scoped. Fields are assigned
 * directly, which works because they are package-private and this class sits in the same package.
 */
package com.privinix.spinthebottle.social.network;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.YoutubeHelper;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.IntentUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Facebook_MembersInjector implements MembersInjector<Facebook> {
  /**
   * One provider per injected field of Facebook, in the same order as the field declarations.
   */
  private final Provider<NavigationModel> navigationProvider;
  private final Provider<BottleState> bottleStateProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<YoutubeHelper> youtubeHelperProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<ActivityMediator> activityMediatorProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<IntentUtils> intentUtilsProvider;
  private final Provider<Utils> utilsProvider;

  public Facebook_MembersInjector(Provider<NavigationModel> navigationProvider, Provider<BottleState> bottleStateProvider, Provider<ApiManager> apiProvider, Provider<YoutubeHelper> youtubeHelperProvider, Provider<Assets> assetsProvider, Provider<ActivityMediator> activityMediatorProvider, Provider<OwnUserInfo> ownInfoProvider, Provider<IntentUtils> intentUtilsProvider, Provider<Utils> utilsProvider) {
    this.navigationProvider = navigationProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.apiProvider = apiProvider;
    this.youtubeHelperProvider = youtubeHelperProvider;
    this.assetsProvider = assetsProvider;
    this.activityMediatorProvider = activityMediatorProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it does no checking of its
   * own, so a null provider fails only when injectMembers calls get on it.
   */
  public static MembersInjector<Facebook> create(Provider<NavigationModel> navigationProvider, Provider<BottleState> bottleStateProvider, Provider<ApiManager> apiProvider, Provider<YoutubeHelper> youtubeHelperProvider, Provider<Assets> assetsProvider, Provider<ActivityMediator> activityMediatorProvider, Provider<OwnUserInfo> ownInfoProvider, Provider<IntentUtils> intentUtilsProvider, Provider<Utils> utilsProvider) {
    return new Facebook_MembersInjector(navigationProvider, bottleStateProvider, apiProvider, youtubeHelperProvider, assetsProvider, activityMediatorProvider, ownInfoProvider, intentUtilsProvider, utilsProvider);
  }

  @Override
  public void injectMembers(Facebook instance) {
    // Rejects null before touching any provider, so no dependency is created for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field declaration order; get is called every time, so injecting the
    // same instance twice asks each provider again.
    instance.navigation = navigationProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.api = apiProvider.get();
    instance.youtubeHelper = youtubeHelperProvider.get();
    instance.assets = assetsProvider.get();
    instance.activityMediator = activityMediatorProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.intentUtils = intentUtilsProvider.get();
    instance.utils = utilsProvider.get();
  }
}
