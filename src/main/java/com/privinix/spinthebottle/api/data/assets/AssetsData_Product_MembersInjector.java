/*
 * Fills the injectable fields of an AssetsData.Product from six Dagger providers. The providers
 * are captured once, through the constructor or the static create factory. Each injectMembers call
 * then asks every provider for a value and writes it straight into the package-private field,
 * which is why this class sits in the same package as AssetsData.
 */
package com.privinix.spinthebottle.api.data.assets;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.ActivityMediator;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsData_Product_MembersInjector implements MembersInjector<AssetsData.Product> {
  private final Provider<ActivityMediator> activityMediatorProvider;
  private final Provider<IabHelper> iabHelperProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<Gson> gsonProvider;

  public AssetsData_Product_MembersInjector(
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<ApiManager> apiProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Gson> gsonProvider) {
    this.activityMediatorProvider = activityMediatorProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.apiProvider = apiProvider;
    this.popupModelProvider = popupModelProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory equivalent to the constructor; its arguments are forwarded in the same order,
   * so the parameter lists must stay aligned.
   */
  public static MembersInjector<AssetsData.Product> create(
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<ApiManager> apiProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Gson> gsonProvider) {
    return new AssetsData_Product_MembersInjector(
        activityMediatorProvider, iabHelperProvider, apiProvider, popupModelProvider, ownUserInfoProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AssetsData.Product instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from every provider; whether two products share one instance
    // depends on how each provider is scoped. The six assignments do not depend on one another, so
    // their order does not matter.
    instance.activityMediator = activityMediatorProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.api = apiProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.gson = gsonProvider.get();
  }
}
