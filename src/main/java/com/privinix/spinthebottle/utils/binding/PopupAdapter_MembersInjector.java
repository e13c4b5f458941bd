/*
 * Fills twenty-two package-visible fields of PopupAdapter from twenty-one Dagger providers. The
 * constructor and create only keep the providers; every value is fetched in injectMembers, with
 * one get call per field in a fixed order. The OwnUserInfo provider serves two fields. Adding a
 * dependency means adding a provider field, a parameter at the same position in both the
 * constructor and create, and an assignment in injectMembers.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.InfoModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.popup.RateModel;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.IntentUtils;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupAdapter_MembersInjector implements MembersInjector<PopupAdapter> {
  /**
   * The providers themselves are held rather than their values, so every injectMembers call asks
   * each provider again.
   */
  private final Provider<GameData> gameDataProvider;
  private final Provider<InfoModel> infoModelProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<StoreHeartModel> storeHeartProvider;
  private final Provider<Resources> resProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<TimeUtils> timeUtilsProvider;
  private final Provider<SocialManager> socialProvider;
  private final Provider<ApiManager> apiProvider;
  /**
   * This single provider feeds both the ownUserInfo and ownInfo fields of the target.
   */
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<Bottle> bottleProvider;
  private final Provider<ChatActions> chatActionsProvider;
  private final Provider<NavigationModel> navigationProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<BankModel> bankModelProvider;
  private final Provider<TopsModel> topsModelProvider;
  private final Provider<ProfileModel> profileModelProvider;
  private final Provider<UserLinkUtils> userLinkUtilsProvider;
  private final Provider<IntentUtils> intentUtilsProvider;
  private final Provider<RateModel> rateModelProvider;

  /**
   * Every parameter has a distinct type, so a misordered argument fails to compile instead of
   * wiring the wrong provider into a field.
   */
  public PopupAdapter_MembersInjector(Provider<GameData> gameDataProvider,
      Provider<InfoModel> infoModelProvider, Provider<Assets> assetsProvider,
      Provider<Context> contextProvider, Provider<StoreHeartModel> storeHeartProvider,
      Provider<Resources> resProvider, Provider<PopupModel> popupModelProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<SocialManager> socialProvider,
      Provider<ApiManager> apiProvider, Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Bottle> bottleProvider, Provider<ChatActions> chatActionsProvider,
      Provider<NavigationModel> navigationProvider,
      Provider<Utils> utilsProvider, Provider<BankModel> bankModelProvider,
      Provider<TopsModel> topsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<RateModel> rateModelProvider) {
    this.gameDataProvider = gameDataProvider;
    this.infoModelProvider = infoModelProvider;
    this.assetsProvider = assetsProvider;
    this.contextProvider = contextProvider;
    this.storeHeartProvider = storeHeartProvider;
    this.resProvider = resProvider;
    this.popupModelProvider = popupModelProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.socialProvider = socialProvider;
    this.apiProvider = apiProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.bottleProvider = bottleProvider;
    this.chatActionsProvider = chatActionsProvider;
    this.navigationProvider = navigationProvider;
    this.utilsProvider = utilsProvider;
    this.bankModelProvider = bankModelProvider;
    this.topsModelProvider = topsModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.userLinkUtilsProvider = userLinkUtilsProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.rateModelProvider = rateModelProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor; it adds no caching,
   * so each call yields a new injector.
   */
  public static MembersInjector<PopupAdapter> create(Provider<GameData> gameDataProvider,
      Provider<InfoModel> infoModelProvider, Provider<Assets> assetsProvider,
      Provider<Context> contextProvider, Provider<StoreHeartModel> storeHeartProvider,
      Provider<Resources> resProvider, Provider<PopupModel> popupModelProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<SocialManager> socialProvider,
      Provider<ApiManager> apiProvider, Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Bottle> bottleProvider, Provider<ChatActions> chatActionsProvider,
      Provider<NavigationModel> navigationProvider,
      Provider<Utils> utilsProvider, Provider<BankModel> bankModelProvider,
      Provider<TopsModel> topsModelProvider, Provider<ProfileModel> profileModelProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<RateModel> rateModelProvider) {
    return new PopupAdapter_MembersInjector(gameDataProvider, infoModelProvider, assetsProvider, contextProvider, storeHeartProvider, resProvider, popupModelProvider, timeUtilsProvider, socialProvider, apiProvider, ownUserInfoProvider, bottleProvider, chatActionsProvider, navigationProvider, utilsProvider, bankModelProvider, topsModelProvider, profileModelProvider, userLinkUtilsProvider, intentUtilsProvider, rateModelProvider);
  }

  @Override
  public void injectMembers(PopupAdapter instance) {
    // Checked before any provider is queried, so a null target triggers no get calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field order of the providers, apart from ownInfo, which reuses the
    // OwnUserInfo provider further down.
    instance.gameData = gameDataProvider.get();
    instance.infoModel = infoModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.context = contextProvider.get();
    instance.storeHeart = storeHeartProvider.get();
    instance.res = resProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.social = socialProvider.get();
    instance.api = apiProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.bottle = bottleProvider.get();
    instance.chatActions = chatActionsProvider.get();
    instance.navigation = navigationProvider.get();
    // This is a second get on ownUserInfoProvider. Whether ownInfo and ownUserInfo end up as the
    // same object depends on that provider's scope.
    instance.ownInfo = ownUserInfoProvider.get();
    instance.utils = utilsProvider.get();
    instance.bankModel = bankModelProvider.get();
    instance.topsModel = topsModelProvider.get();
    instance.profileModel = profileModelProvider.get();
    instance.userLinkUtils = userLinkUtilsProvider.get();
    instance.intentUtils = intentUtilsProvider.get();
    instance.rateModel = rateModelProvider.get();
  }
}
