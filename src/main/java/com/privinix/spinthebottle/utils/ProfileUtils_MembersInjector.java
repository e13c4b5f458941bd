/*
 * Wires a ProfileUtils instance to the nine objects it depends on, among them the API manager, the
 * popup and content models, the Context and Assets. The public constructor and create are
 * equivalent: both only store the nine providers, in the same order as the fields. No provider is
 * asked for anything until injectMembers. That method reads each provider exactly once per call
 * and writes the result to the matching field of the target.
 */
package com.privinix.spinthebottle.utils;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileUtils_MembersInjector implements MembersInjector<ProfileUtils> {
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<Utils> utilsProvider;
  /**
   * The provider names mirror the target field names, so apiProvider feeds the field api and
   * ownInfoProvider feeds ownInfo.
   */
  private final Provider<ApiManager> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<PopupModel> popupModelProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<ContentModel> contentModelProvider;

  /**
   * Every parameter provides a different type, so arguments passed out of order fail to compile
   * rather than injecting the wrong object.
   */
  public ProfileUtils_MembersInjector(
      Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<ApiManager> apiProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<GameData> gameDataProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<ContentModel> contentModelProvider) {
    this.socialManagerProvider = socialManagerProvider;
    this.utilsProvider = utilsProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.popupModelProvider = popupModelProvider;
    this.gameDataProvider = gameDataProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.contentModelProvider = contentModelProvider;
  }

  public static MembersInjector<ProfileUtils> create(
      Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<ApiManager> apiProvider,
      Provider<Context> contextProvider,
      Provider<Assets> assetsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<GameData> gameDataProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<ContentModel> contentModelProvider) {
    return new ProfileUtils_MembersInjector(socialManagerProvider, utilsProvider, apiProvider, contextProvider, assetsProvider, popupModelProvider, gameDataProvider, ownInfoProvider, contentModelProvider);
  }

  @Override
  public void injectMembers(ProfileUtils instance) {
    // Rejecting null first ensures no provider work is done for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen top to bottom. If any provider throws, the fields above it are already
    // set on the instance and those below it keep their old values.
    instance.socialManager = socialManagerProvider.get();
    instance.utils = utilsProvider.get();
    instance.api = apiProvider.get();
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.contentModel = contentModelProvider.get();
  }
}
