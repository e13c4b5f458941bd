/*
 * Fills every injected field of a GiftData from providers held since construction. create and the
 * constructor are equivalent ways to build the injector. Each call to injectMembers asks every
 * provider again, so whether two gifts share a service instance depends on how that provider is
 * scoped. The nine assignments do not depend on each other, so their order is free. Any provider
 * that fails during get stops the remaining assignments and leaves the target partly filled.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.statistics.StatisticsHub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftData_MembersInjector implements MembersInjector<GiftData> {
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<PlayerHolder> playerHolderProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<Resources> resProvider;
  private final Provider<StatisticsHub> statisticsHubProvider;
  private final Provider<SocialManager> socialManagerProvider;

  /**
   * Each provider is stored unchanged and is used only later, in injectMembers.
   */
  public GiftData_MembersInjector(Provider<PopupModel> popupModelProvider, Provider<ApiManager> apiProvider, Provider<PlayerHolder> playerHolderProvider, Provider<OwnUserInfo> ownInfoProvider, Provider<Context> contextProvider, Provider<Assets> assetsProvider, Provider<Resources> resProvider, Provider<StatisticsHub> statisticsHubProvider, Provider<SocialManager> socialManagerProvider) {  
    this.popupModelProvider = popupModelProvider;
    this.apiProvider = apiProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.resProvider = resProvider;
    this.statisticsHubProvider = statisticsHubProvider;
    this.socialManagerProvider = socialManagerProvider;
  }

  public static MembersInjector<GiftData> create(Provider<PopupModel> popupModelProvider, Provider<ApiManager> apiProvider, Provider<PlayerHolder> playerHolderProvider, Provider<OwnUserInfo> ownInfoProvider, Provider<Context> contextProvider, Provider<Assets> assetsProvider, Provider<Resources> resProvider, Provider<StatisticsHub> statisticsHubProvider, Provider<SocialManager> socialManagerProvider) {  
      return new GiftData_MembersInjector(popupModelProvider, apiProvider, playerHolderProvider, ownInfoProvider, contextProvider, assetsProvider, resProvider, statisticsHubProvider, socialManagerProvider);
  }

  @Override
  public void injectMembers(GiftData instance) {
    // A null target is rejected up front with a message, so no provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per field per injection, not once when the injector is built.
    instance.popupModel = popupModelProvider.get();
    instance.api = apiProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.res = resProvider.get();
    instance.statisticsHub = statisticsHubProvider.get();
    instance.socialManager = socialManagerProvider.get();
  }

}
