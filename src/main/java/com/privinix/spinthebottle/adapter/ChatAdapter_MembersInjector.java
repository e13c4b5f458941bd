/*
 * Dagger members injector for ChatAdapter. It keeps one Provider per injected field and, on
 * injectMembers, copies each provider's value into the matching package-private field of a given
 * adapter. ChatAdapter reads these fields in its constructor and later callbacks, so all of them
 * must be set before the adapter is used.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ChatActions;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final and tied to ChatAdapter's field list; each new injected field needs its own provider here.
 */
public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {

  /**
   * One provider per field. Values are fetched only inside injectMembers, not when the providers
   * are stored.
   */
  private final Provider<GameModel> gameModelProvider;
  private final Provider<PlayerHolder> playerHolderProvider;
  private final Provider<ChatModel> chatModelProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<ChatActions> chatActionsProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<UserLinkUtils> userLinkUtilsProvider;
  private final Provider<BottleState> bottleStateProvider;
  private final Provider<Resources> resProvider;

  /**
   * Only stores the providers; no provider is called at this point.
   */
  public ChatAdapter_MembersInjector(
      Provider<GameModel> gameModelProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<ChatActions> chatActionsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Resources> resProvider) {
    this.gameModelProvider = gameModelProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.chatModelProvider = chatModelProvider;
    this.utilsProvider = utilsProvider;
    this.assetsProvider = assetsProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.chatActionsProvider = chatActionsProvider;
    this.popupModelProvider = popupModelProvider;
    this.userLinkUtilsProvider = userLinkUtilsProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.resProvider = resProvider;
  }

  /**
   * Static factory that just forwards its eleven providers to the constructor in the same order.
   */
  public static MembersInjector<ChatAdapter> create(
      Provider<GameModel> gameModelProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<ChatActions> chatActionsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<Resources> resProvider) {
    return new ChatAdapter_MembersInjector(
        gameModelProvider,
        playerHolderProvider,
        chatModelProvider,
        utilsProvider,
        assetsProvider,
        ownUserInfoProvider,
        chatActionsProvider,
        popupModelProvider,
        userLinkUtilsProvider,
        bottleStateProvider,
        resProvider);
  }

  @Override
  public void injectMembers(ChatAdapter instance) {
    // Fails fast on a null target, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is assigned directly; whether it is shared or newly made depends on the
    // binding behind the provider.
    instance.gameModel = gameModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.utils = utilsProvider.get();
    instance.assets = assetsProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.chatActions = chatActionsProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.userLinkUtils = userLinkUtilsProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.res = resProvider.get();
  }
}
