/*
 * Fills the injectable fields of a LoginFragment that already exists, using eleven dependency
 * providers held by one Dagger MembersInjector. A caller obtains the injector through create or
 * the constructor, passing one Provider per dependency, and later calls injectMembers with the
 * fragment. Each call asks every provider for a value afresh, so whether fragments share instances
 * depends on how each Provider is scoped. The fragment's fields must be reachable from this
 * package, since they are assigned directly rather than through setters.
 */
package com.privinix.spinthebottle.fragment;

import android.content.res.Resources;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * One Provider per injected field of LoginFragment; all are final and set once in the
   * constructor, so a single injector can be reused across many fragments.
   */
  private final Provider<ApiManager> apiProvider;

  private final Provider<SocialManager> socialProvider;

  private final Provider<BottleState> bottleStateProvider;

  private final Provider<Resources> resProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<NavigationModel> navigationModelProvider;

  private final Provider<Bottle> bottleProvider;

  private final Provider<BottlePreferences> preferencesProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until injectMembers
   * runs; argument order must match the parameters of create.
   */
  public LoginFragment_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<SocialManager> socialProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Resources> resProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<Assets> assetsProvider,
      Provider<NavigationModel> navigationModelProvider,
      Provider<Bottle> bottleProvider,
      Provider<BottlePreferences> preferencesProvider,
      Provider<GameData> gameDataProvider,
      Provider<Utils> utilsProvider) {  
    this.apiProvider = apiProvider;
    this.socialProvider = socialProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.resProvider = resProvider;
    this.popupModelProvider = popupModelProvider;
    this.assetsProvider = assetsProvider;
    this.navigationModelProvider = navigationModelProvider;
    this.bottleProvider = bottleProvider;
    this.preferencesProvider = preferencesProvider;
    this.gameDataProvider = gameDataProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ApiManager> apiProvider,
      Provider<SocialManager> socialProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Resources> resProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<Assets> assetsProvider,
      Provider<NavigationModel> navigationModelProvider,
      Provider<Bottle> bottleProvider,
      Provider<BottlePreferences> preferencesProvider,
      Provider<GameData> gameDataProvider,
      Provider<Utils> utilsProvider) {  
    return new LoginFragment_MembersInjector(
        apiProvider,
        socialProvider,
        bottleStateProvider,
        resProvider,
        popupModelProvider,
        assetsProvider,
        navigationModelProvider,
        bottleProvider,
        preferencesProvider,
        gameDataProvider,
        utilsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment fails fast here with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, fields set before it keep
    // their new values and those after it are left untouched.
    instance.api = apiProvider.get();
    instance.social = socialProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.res = resProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.navigationModel = navigationModelProvider.get();
    instance.bottle = bottleProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.utils = utilsProvider.get();
  }
}
