/*
 * Fills the thirteen @Inject fields of PlayerModel from javax.inject Providers that are held since
 * construction. create and the constructor only store the providers; values are fetched only when
 * injectMembers runs.
 */
package com.privinix.spinthebottle.model.game;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for PlayerModel, assigning the package-visible fields
 * directly.
 */
public final class PlayerModel_MembersInjector implements MembersInjector<PlayerModel> {
  private final Provider<Assets> assetsProvider;

  private final Provider<Resources> resProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<StoreHeartModel> storeHeartProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  private final Provider<ChatActions> chatActionsProvider;

  /**
   * Stores provider references only; no dependency is obtained here. Whether each get() later
   * returns a shared or a new instance depends on the provider.
   */
  public PlayerModel_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<Resources> resProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Handler> handlerProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Utils> utilsProvider,
      Provider<StoreHeartModel> storeHeartProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<ChatActions> chatActionsProvider) {
    this.assetsProvider = assetsProvider;
    this.resProvider = resProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.handlerProvider = handlerProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.contextProvider = contextProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.utilsProvider = utilsProvider;
    this.storeHeartProvider = storeHeartProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.contentModelProvider = contentModelProvider;
    this.profileUtilsProvider = profileUtilsProvider;
    this.chatActionsProvider = chatActionsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; the arguments must line up
   * with the types, because each provider is bound to one field.
   */
  public static MembersInjector<PlayerModel> create(
      Provider<Assets> assetsProvider,
      Provider<Resources> resProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Handler> handlerProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Context> contextProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<Utils> utilsProvider,
      Provider<StoreHeartModel> storeHeartProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<ChatActions> chatActionsProvider) {
    return new PlayerModel_MembersInjector(
        assetsProvider,
        resProvider,
        playerHolderProvider,
        handlerProvider,
        ownInfoProvider,
        contextProvider,
        physicalModelProvider,
        utilsProvider,
        storeHeartProvider,
        socialManagerProvider,
        contentModelProvider,
        profileUtilsProvider,
        chatActionsProvider);
  }

  @Override
  public void injectMembers(PlayerModel instance) {
    // Rejects a null target with an explicit NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() from its provider, and no field depends on another. All of
    // them must be set before PlayerModel's constructor registers its callbacks, because those
    // callbacks read ownInfo, playerHolder, contentModel and chatActions immediately.
    instance.assets = assetsProvider.get();
    instance.res = resProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.handler = handlerProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.context = contextProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.utils = utilsProvider.get();
    instance.storeHeart = storeHeartProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.profileUtils = profileUtilsProvider.get();
    instance.chatActions = chatActionsProvider.get();
  }
}
