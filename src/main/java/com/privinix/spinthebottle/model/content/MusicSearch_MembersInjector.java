/*
 * Assigns SocialManager and GameData to the package-visible fields of an existing MusicSearch,
 * asking each stored provider again on every injectMembers call.
 */
package com.privinix.spinthebottle.model.content;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicSearch_MembersInjector implements MembersInjector<MusicSearch> {
  private final Provider<SocialManager> socialProvider;

  private final Provider<GameData> gameDataProvider;

  public MusicSearch_MembersInjector(
      Provider<SocialManager> socialProvider,
      Provider<GameData> gameDataProvider) {
    this.socialProvider = socialProvider;
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<MusicSearch> create(
      Provider<SocialManager> socialProvider,
      Provider<GameData> gameDataProvider) {
    return new MusicSearch_MembersInjector(
        socialProvider, gameDataProvider);
  }

  @Override
  public void injectMembers(MusicSearch instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before a search runs, since onSearchRequestChanged reads gameData
    // and social without null checks. If gameDataProvider throws here, social stays set while
    // gameData does not.
    instance.social = socialProvider.get();
    instance.gameData = gameDataProvider.get();
  }
}
