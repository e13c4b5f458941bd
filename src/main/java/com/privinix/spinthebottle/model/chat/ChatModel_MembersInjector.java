/*
 * Fills the nine package-visible dependency fields of an existing ChatModel from providers
 * supplied at construction. Callers build the injector once, through create or the constructor,
 * and then call injectMembers for each ChatModel. Each call pulls a fresh value from every
 * provider and assigns it to the matching field. Whether two ChatModels share an ApiManager,
 * executor or other dependency is decided entirely by the providers passed in.
 */
package com.privinix.spinthebottle.model.chat;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ChatModel_MembersInjector implements MembersInjector<ChatModel> {
  /**
   * The nine providers are held unchanged for the injector's whole life and are read again on
   * every injectMembers call, one per matching ChatModel field.
   */
  private final Provider<ApiManager> apiProvider;

  private final Provider<GameModel> gameModelProvider;

  private final Provider<OwnUserInfo> ownUserInfoProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<PopupModel> popupModelProvider;

  public ChatModel_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<GameModel> gameModelProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<ScheduledExecutorService> scheduledExecutorProvider,
      Provider<Utils> utilsProvider,
      Provider<PopupModel> popupModelProvider) {
    // Providers are stored without being called or checked for null, so a null provider shows up
    // only as a NullPointerException on the first injectMembers call.
    this.apiProvider = apiProvider;
    this.gameModelProvider = gameModelProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.gameDataProvider = gameDataProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.utilsProvider = utilsProvider;
    this.popupModelProvider = popupModelProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor and returns the result
   * typed as a MembersInjector.
   */
  public static MembersInjector<ChatModel> create(
      Provider<ApiManager> apiProvider,
      Provider<GameModel> gameModelProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<ScheduledExecutorService> scheduledExecutorProvider,
      Provider<Utils> utilsProvider,
      Provider<PopupModel> popupModelProvider) {
    return new ChatModel_MembersInjector(
        apiProvider,
        gameModelProvider,
        ownUserInfoProvider,
        soundManagerProvider,
        gameDataProvider,
        timeUtilsProvider,
        scheduledExecutorProvider,
        utilsProvider,
        popupModelProvider);
  }

  @Override
  public void injectMembers(ChatModel instance) {
    // A null target is rejected before any provider is asked for a value, so the failed call
    // leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order and each calls get() once. If a provider throws, the fields
    // above it are already set and those below keep their old values, leaving the ChatModel partly
    // injected.
    instance.api = apiProvider.get();
    instance.gameModel = gameModelProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.scheduledExecutor = scheduledExecutorProvider.get();
    instance.utils = utilsProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
