/*
 * Fills five dependencies of a KissBonusMessage: game data, the popup model, the social manager,
 * assets and a scheduled executor. Providers are stored at construction and read only in
 * injectMembers, with one get per field on each call, so every injection asks each provider again.
 * The set of fields matches LevelUpMessage_MembersInjector one for one.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class KissBonusMessage_MembersInjector implements MembersInjector<KissBonusMessage> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<ScheduledExecutorService> executorProvider;

  public KissBonusMessage_MembersInjector(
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
   * Does the same as calling the constructor. Providers are not validated, so a null one surfaces
   * only as a NullPointerException inside injectMembers.
   */
  public static MembersInjector<KissBonusMessage> create(
      Provider<GameData> gameDataProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<ScheduledExecutorService> executorProvider) {
    return new KissBonusMessage_MembersInjector(
      gameDataProvider,
      popupModelProvider,
      socialManagerProvider,
      assetsProvider,
      executorProvider);
  }

  @Override
  public void injectMembers(KissBonusMessage instance) {
    // Checks the target before reading any provider, so a null message leaves all providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameData = gameDataProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.assets = assetsProvider.get();
    // Each assignment uses only its own provider, so the order of these lines does not change the
    // result.
    instance.executor = executorProvider.get();
  }
}
