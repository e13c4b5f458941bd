/*
 * Fills the six dependency fields of a HaremPurchaseMessage from Dagger providers. The providers
 * are captured once, by the constructor or by create, and are read only inside injectMembers. That
 * method pulls a value from each provider on every call and writes it straight into the matching
 * package-visible field of the target. Nothing is cached here, so whether two messages share the
 * same ApiManager or PopupModel depends on each provider's scope.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.ProfileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaremPurchaseMessage_MembersInjector implements MembersInjector<HaremPurchaseMessage> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<PlayerModels> playerModelsProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  public HaremPurchaseMessage_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PlayerModels> playerModelsProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider) {
    this.apiProvider = apiProvider;
    this.popupModelProvider = popupModelProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.playerModelsProvider = playerModelsProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.profileUtilsProvider = profileUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor. It adds no checks, so a null provider is
   * accepted here and fails only when injectMembers calls get on it.
   */
  public static MembersInjector<HaremPurchaseMessage> create(
      Provider<ApiManager> apiProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PlayerModels> playerModelsProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider) {
    return new HaremPurchaseMessage_MembersInjector(
      apiProvider,
      popupModelProvider,
      ownInfoProvider,
      playerModelsProvider,
      playerHolderProvider,
      profileUtilsProvider);
  }

  @Override
  public void injectMembers(HaremPurchaseMessage instance) {
    // Rejects a null target before any provider is touched, so a failed call never consumes
    // provider values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.playerModels = playerModelsProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.profileUtils = profileUtilsProvider.get();
  }
}
