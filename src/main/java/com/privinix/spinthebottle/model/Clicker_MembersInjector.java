/*
 * Injects ten dependency fields of a Clicker from Dagger providers. The constructor and the static
 * create factory only store the providers in a fixed order. injectMembers checks the target for
 * null, calls get() on each provider and assigns the results to the matching package-private
 * fields one after another. Nothing is resolved before injectMembers, so each call uses whatever
 * the bindings supply at that time.
 */
package com.privinix.spinthebottle.model;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Clicker_MembersInjector implements MembersInjector<Clicker> {
  /**
   * Providers are held instead of values, so each object is looked up only when injection happens.
   */
  private final Provider<ApiManager> apiProvider;

  private final Provider<SocialManager> socialProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<BankModel> bankModelProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<BottleState> bottleStateProvider;

  /**
   * create forwards its arguments to this constructor by position, so both signatures must keep
   * the same parameter order.
   */
  public Clicker_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<SocialManager> socialProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<BankModel> bankModelProvider,
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Assets> assetsProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<BottleState> bottleStateProvider) {  
    this.apiProvider = apiProvider;
    this.socialProvider = socialProvider;
    this.popupModelProvider = popupModelProvider;
    this.contentModelProvider = contentModelProvider;
    this.bankModelProvider = bankModelProvider;
    this.profileUtilsProvider = profileUtilsProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.assetsProvider = assetsProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  /**
   * Returns the injector as a MembersInjector and adds nothing beyond calling the constructor.
   */
  public static MembersInjector<Clicker> create(
      Provider<ApiManager> apiProvider, 
      Provider<SocialManager> socialProvider, 
      Provider<PopupModel> popupModelProvider, 
      Provider<ContentModel> contentModelProvider, 
      Provider<BankModel> bankModelProvider, 
      Provider<ProfileUtils> profileUtilsProvider, 
      Provider<PlayerHolder> playerHolderProvider, 
      Provider<Assets> assetsProvider, 
      Provider<IabHelper> iabHelperProvider, 
      Provider<BottleState> bottleStateProvider) {  
    return new Clicker_MembersInjector(
        apiProvider, 
        socialProvider, 
        popupModelProvider, 
        contentModelProvider, 
        bankModelProvider, 
        profileUtilsProvider, 
        playerHolderProvider, 
        assetsProvider, 
        iabHelperProvider, 
        bottleStateProvider);
  }

  @Override
  public void injectMembers(Clicker instance) {
    // A null instance throws NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments do not depend on each other; each get() result is written straight into the
    // field it serves.
    instance.api = apiProvider.get();
    instance.social = socialProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.bankModel = bankModelProvider.get();
    instance.profileUtils = profileUtilsProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.assets = assetsProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
