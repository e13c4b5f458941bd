/*
 * Fills the injectable fields of an AssetsData.VipProduct from six Dagger providers, the same set
 * that Product uses. The providers are stored once, through the constructor or create. Each
 * injectMembers call assigns the target's package-private fields from them, so this class must
 * stay in the package that declares VipProduct.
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

public final class AssetsData_VipProduct_MembersInjector implements MembersInjector<AssetsData.VipProduct> {
  private final Provider<ActivityMediator> activityMediatorProvider;
  private final Provider<IabHelper> iabHelperProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<Gson> gsonProvider;

  public AssetsData_VipProduct_MembersInjector(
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
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<AssetsData.VipProduct> create(
      Provider<ActivityMediator> activityMediatorProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<ApiManager> apiProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Gson> gsonProvider) {
    return new AssetsData_VipProduct_MembersInjector(
        activityMediatorProvider, iabHelperProvider, apiProvider, popupModelProvider, ownUserInfoProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AssetsData.VipProduct instance) {
    // Rejects a null target with NullPointerException before any provider is touched, so no
    // partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call requests one value per provider for this VipProduct, and whether the values are
    // shared depends on provider scope. None of the fields is read here, so the assignment order
    // carries no meaning.
    instance.activityMediator = activityMediatorProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.api = apiProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.gson = gsonProvider.get();
  }
}
