/*
 * Fills the ten injected fields of TextAdapter from Dagger providers when injectMembers is called.
 * Each provider is stored once at construction, and every injection calls get() on each of them,
 * so whether instances are shared depends on the scope of the bindings, not on this class. The
 * assignments write the package-private fields directly, which is why they must stay non-private
 * in TextAdapter. The order of the providers in the constructor and in create must match the field
 * order used in injectMembers.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.res.Resources;

import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.UserLinkUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextAdapter_MembersInjector implements MembersInjector<TextAdapter> {
  /**
   * One provider per injected field of TextAdapter, kept for reuse across every instance this
   * injector fills.
   */
  private final Provider<Assets> assetsProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<PlayerHolder> playerHolderProvider;
  private final Provider<GameModel> gameModelProvider;
  private final Provider<ChatModel> chatModelProvider;
  private final Provider<IabHelper> iabHelperProvider;
  private final Provider<TimeUtils> timeUtilsProvider;
  private final Provider<UserLinkUtils> userLinkUtilsProvider;

  public TextAdapter_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider,
      Provider<Resources> resourcesProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<GameModel> gameModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider) {
    this.assetsProvider = assetsProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.gameModelProvider = gameModelProvider;
    this.chatModelProvider = chatModelProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.userLinkUtilsProvider = userLinkUtilsProvider;
  }

  /**
   * Static factory used by the component; it only forwards the providers in the same order to the
   * constructor.
   */
  public static MembersInjector<TextAdapter> create(
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<Utils> utilsProvider,
      Provider<Resources> resourcesProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<GameModel> gameModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<IabHelper> iabHelperProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider) {
    return new TextAdapter_MembersInjector(
        assetsProvider,
        ownInfoProvider,
        utilsProvider,
        resourcesProvider,
        playerHolderProvider,
        gameModelProvider,
        chatModelProvider,
        iabHelperProvider,
        timeUtilsProvider,
        userLinkUtilsProvider);
  }

  @Override
  public void injectMembers(TextAdapter instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives a fresh get() result, so re-injecting an instance replaces all ten
    // references at once.
    instance.assets = assetsProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.utils = utilsProvider.get();
    instance.resources = resourcesProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.gameModel = gameModelProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.userLinkUtils = userLinkUtilsProvider.get();
  }
}
