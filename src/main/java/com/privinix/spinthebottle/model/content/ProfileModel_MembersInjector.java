/*
 * Fills the dependency fields of an already constructed ProfileModel from thirteen Providers. The
 * providers are captured once, through the constructor or the static create method. Each
 * injectMembers call then pulls one value from every provider and writes it straight into the
 * matching ProfileModel field. Nothing is cached here, so repeated injection asks every provider
 * again, and whether that yields the same objects depends on how each binding is scoped.
 */
package com.privinix.spinthebottle.model.content;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected ProfileModel field; the fields are final, so the set of
 * dependencies is fixed for the life of the injector.
 */
public final class ProfileModel_MembersInjector implements MembersInjector<ProfileModel> {
  private final Provider<GameModel> gameModelProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<ChatModel> chatModelProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<PopupModel> popupModelProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector has no cost beyond
   * keeping thirteen references.
   */
  public ProfileModel_MembersInjector(Provider<GameModel> gameModelProvider,
      Provider<PlayerHolder> playerHolderProvider, Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider, Provider<ApiManager> apiProvider,
      Provider<Context> contextProvider, Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider, Provider<OwnUserInfo> ownInfoProvider,
      Provider<ChatModel> chatModelProvider, Provider<ProfileUtils> profileUtilsProvider,
      Provider<ContentModel> contentModelProvider, Provider<PopupModel> popupModelProvider) {
    this.gameModelProvider = gameModelProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.utilsProvider = utilsProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.gameDataProvider = gameDataProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.chatModelProvider = chatModelProvider;
    this.profileUtilsProvider = profileUtilsProvider;
    this.contentModelProvider = contentModelProvider;
    this.popupModelProvider = popupModelProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns the injector typed as
   * the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ProfileModel> create(Provider<GameModel> gameModelProvider,
      Provider<PlayerHolder> playerHolderProvider, Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider, Provider<ApiManager> apiProvider,
      Provider<Context> contextProvider, Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider, Provider<OwnUserInfo> ownInfoProvider,
      Provider<ChatModel> chatModelProvider, Provider<ProfileUtils> profileUtilsProvider,
      Provider<ContentModel> contentModelProvider, Provider<PopupModel> popupModelProvider) {
    return new ProfileModel_MembersInjector(gameModelProvider, playerHolderProvider, socialManagerProvider, utilsProvider, apiProvider, contextProvider, assetsProvider, gameDataProvider, ownInfoProvider, chatModelProvider, profileUtilsProvider, contentModelProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(ProfileModel instance) {
    // Rejects a null target before any provider is queried, so a failed call leaves no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns fields directly rather than through setters, so these ProfileModel fields must be
    // non-private and non-final. Providers are queried in declaration order, so if one throws part
    // way, the earlier fields are already set and the later ones keep their previous values.
    instance.gameModel = gameModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.utils = utilsProvider.get();
    instance.api = apiProvider.get();
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.profileUtils = profileUtilsProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
