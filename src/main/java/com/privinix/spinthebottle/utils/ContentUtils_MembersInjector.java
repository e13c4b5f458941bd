/*
 * Injects the SocialManager, GameData and ContentModel fields of a ContentUtils instance. The
 * three providers are held from construction and are read only inside injectMembers, once each per
 * call. The injector can therefore be built before any of those objects exist.
 */
package com.privinix.spinthebottle.utils;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentUtils_MembersInjector implements MembersInjector<ContentUtils> {
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<ContentModel> contentModelProvider;

  public ContentUtils_MembersInjector(
      Provider<SocialManager> socialManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<ContentModel> contentModelProvider) {
    this.socialManagerProvider = socialManagerProvider;
    this.gameDataProvider = gameDataProvider;
    this.contentModelProvider = contentModelProvider;
  }

  public static MembersInjector<ContentUtils> create(
      Provider<SocialManager> socialManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<ContentModel> contentModelProvider) {
    return new ContentUtils_MembersInjector(socialManagerProvider, gameDataProvider, contentModelProvider);
  }

  @Override
  public void injectMembers(ContentUtils instance) {
    // A null instance is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows declaration order, so a failing provider leaves the earlier fields set
    // and the later ones untouched.
    instance.socialManager = socialManagerProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.contentModel = contentModelProvider.get();
  }
}
