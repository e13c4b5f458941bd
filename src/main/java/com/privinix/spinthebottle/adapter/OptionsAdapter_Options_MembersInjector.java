/*
 * Fills the ten dependency fields of an OptionsAdapter.Options object under Dagger's
 * MembersInjector contract. A component builds the injector through create, handing it one
 * Provider per dependency. Each injectMembers call asks every provider for a value and writes it
 * straight into the matching field of the given object. That object has to be injected before any
 * of its code reads these fields, because until then they hold null.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state except the providers, so one injector can serve any number of Options objects one
 * after another.
 */
public final class OptionsAdapter_Options_MembersInjector implements MembersInjector<OptionsAdapter.Options> {
  private final Provider<BottlePreferences> preferenceProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<SocialManager> socialProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<ChatModel> chatModelProvider;
  private final Provider<Bottle> bottleProvider;
  private final Provider<ApiManager> apiProvider;
  private final Provider<TimeUtils> timeUtilsProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public OptionsAdapter_Options_MembersInjector(
      Provider<BottlePreferences> preferenceProvider, 
      Provider<PopupModel> popupModelProvider, 
      Provider<SocialManager> socialProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<OwnUserInfo> ownInfoProvider, 
      Provider<Assets> assetsProvider, 
      Provider<ChatModel> chatModelProvider, 
      Provider<Bottle> bottleProvider, 
      Provider<ApiManager> apiProvider, 
      Provider<TimeUtils> timeUtilsProvider) {  
    this.preferenceProvider = preferenceProvider;
    this.popupModelProvider = popupModelProvider;
    this.socialProvider = socialProvider;
    this.gameDataProvider = gameDataProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.assetsProvider = assetsProvider;
    this.chatModelProvider = chatModelProvider;
    this.bottleProvider = bottleProvider;
    this.apiProvider = apiProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  /**
   * Only forwards to the constructor, taking the same ten provider types in the same order.
   */
  public static MembersInjector<OptionsAdapter.Options> create(
      Provider<BottlePreferences> preferenceProvider, 
      Provider<PopupModel> popupModelProvider, 
      Provider<SocialManager> socialProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<OwnUserInfo> ownInfoProvider, 
      Provider<Assets> assetsProvider, 
      Provider<ChatModel> chatModelProvider, 
      Provider<Bottle> bottleProvider, 
      Provider<ApiManager> apiProvider, 
      Provider<TimeUtils> timeUtilsProvider) {  
    return new OptionsAdapter_Options_MembersInjector(preferenceProvider, popupModelProvider, socialProvider, gameDataProvider, ownInfoProvider, assetsProvider, chatModelProvider, bottleProvider, apiProvider, timeUtilsProvider);
  }

  @Override
  public void injectMembers(OptionsAdapter.Options instance) {
    // A null target fails here with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call; whether the same object comes back each time depends
    // on how the binding is scoped in the component. The fields are assigned directly, so Options
    // cannot declare them private.
    instance.preference = preferenceProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.social = socialProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.assets = assetsProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.bottle = bottleProvider.get();
    instance.api = apiProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
  }
}
