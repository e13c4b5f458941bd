/*
 * Fills seventeen fields of an existing TableFragment, covering game, gift, chat, store, audio,
 * video, navigation and profile collaborators plus an Android Context, through one Dagger
 * MembersInjector. The injector is built once, through create or the constructor, from a Provider
 * for each dependency, and injectMembers can then be called for any number of fragments. Every
 * call pulls a fresh value from each provider, so sharing between fragments depends entirely on
 * provider scoping. Fields are written directly, so they must be visible to this package, and
 * nothing is injected until injectMembers is called.
 */
package com.privinix.spinthebottle.fragment;

import android.content.Context;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.Clicker;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.KissModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableFragment_MembersInjector implements MembersInjector<TableFragment> {
  /**
   * Each final Provider field matches one field of TableFragment with the same type; the field
   * names here differ from the target names only by the Provider suffix.
   */
  private final Provider<GameModel> gameModelProvider;

  private final Provider<GiftsModel> giftsModelProvider;

  private final Provider<BottleState> bottleStateProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<StoreHeartModel> storeHeartProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<ChatModel> chatModelProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<YoutubePlayer> youtubePlayerProvider;

  private final Provider<NavigationModel> navigationModelProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Clicker> clickerProvider;

  /**
   * The context field is filled from its own provider like any other dependency, so its value is
   * whatever that provider returns, independent of the fragment's attachment state.
   */
  private final Provider<Context> contextProvider;

  private final Provider<KissModel> kissModelProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  /**
   * Stores the seventeen providers without invoking them; argument order is positional and must
   * match create, since several parameters could otherwise be swapped only where their types
   * differ.
   */
  public TableFragment_MembersInjector(
      Provider<GameModel> gameModelProvider,
      Provider<GiftsModel> giftsModelProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<StoreHeartModel> storeHeartProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<YoutubePlayer> youtubePlayerProvider,
      Provider<NavigationModel> navigationModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Clicker> clickerProvider,
      Provider<Context> contextProvider,
      Provider<KissModel> kissModelProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider) {  
    this.gameModelProvider = gameModelProvider;
    this.giftsModelProvider = giftsModelProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.storeHeartProvider = storeHeartProvider;
    this.contentModelProvider = contentModelProvider;
    this.chatModelProvider = chatModelProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.youtubePlayerProvider = youtubePlayerProvider;
    this.navigationModelProvider = navigationModelProvider;
    this.utilsProvider = utilsProvider;
    this.clickerProvider = clickerProvider;
    this.contextProvider = contextProvider;
    this.kissModelProvider = kissModelProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.profileUtilsProvider = profileUtilsProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor, so both entry points
   * produce an identical injector.
   */
  public static MembersInjector<TableFragment> create(
      Provider<GameModel> gameModelProvider,
      Provider<GiftsModel> giftsModelProvider,
      Provider<BottleState> bottleStateProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<StoreHeartModel> storeHeartProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<YoutubePlayer> youtubePlayerProvider,
      Provider<NavigationModel> navigationModelProvider,
      Provider<Utils> utilsProvider,
      Provider<Clicker> clickerProvider,
      Provider<Context> contextProvider,
      Provider<KissModel> kissModelProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider) {  
    return new TableFragment_MembersInjector(
        gameModelProvider,
        giftsModelProvider,
        bottleStateProvider,
        ownInfoProvider,
        physicalModelProvider,
        storeHeartProvider,
        contentModelProvider,
        chatModelProvider,
        audioPlayerProvider,
        youtubePlayerProvider,
        navigationModelProvider,
        utilsProvider,
        clickerProvider,
        contextProvider,
        kissModelProvider,
        playerHolderProvider,
        profileUtilsProvider);
  }

  @Override
  public void injectMembers(TableFragment instance) {
    // Rejects a null fragment up front, so no provider is called and no partial state is created
    // for an absent target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom, one provider call each; a failure partway leaves earlier
    // fields injected and later ones at their previous values.
    instance.gameModel = gameModelProvider.get();
    instance.giftsModel = giftsModelProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.storeHeart = storeHeartProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.youtubePlayer = youtubePlayerProvider.get();
    instance.navigationModel = navigationModelProvider.get();
    instance.utils = utilsProvider.get();
    instance.clicker = clickerProvider.get();
    instance.context = contextProvider.get();
    instance.kissModel = kissModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    // The last field set is profileUtils, so code in the fragment that reads injected fields can
    // only rely on all of them once injectMembers has returned normally.
    instance.profileUtils = profileUtilsProvider.get();
  }
}
