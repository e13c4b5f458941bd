/*
 * Writes the five transient helpers of a LevelUpMessage, which its public constructor requests
 * through Bottle.component. Each provider is kept from construction and read once per field on
 * every injectMembers call. The message therefore gets whatever instance each provider's scope
 * yields at that moment.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class LevelUpMessage_MembersInjector implements MembersInjector<LevelUpMessage> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<ScheduledExecutorService> executorProvider;

  public LevelUpMessage_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<ScheduledExecutorService> executorProvider) {
    this.gameDataProvider = gameDataProvider;
    this.popupModelProvider = popupModelProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.assetsProvider = assetsProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static factory that only forwards to the constructor; no provider is checked for null here.
   */
  public static MembersInjector<LevelUpMessage> create(
      Provider<GameData> gameDataProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<ScheduledExecutorService> executorProvider) {
    return new LevelUpMessage_MembersInjector(
      gameDataProvider,
      popupModelProvider,
      socialManagerProvider,
      assetsProvider,
      executorProvider);
  }

  @Override
  public void injectMembers(LevelUpMessage instance) {
    // Guards against a null message before any get, throwing a NullPointerException with a fixed
    // text.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these assignments has no effect on the result, since each field is set from its
    // own provider.
    instance.gameData = gameDataProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.assets = assetsProvider.get();
    instance.executor = executorProvider.get();
  }
}
