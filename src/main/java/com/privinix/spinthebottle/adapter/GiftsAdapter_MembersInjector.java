/*
 * Dagger members injector for `GiftsAdapter`. It holds six providers, one per @Inject field:
 * assets, playerHolder, ownUserInfo, socialManager, gameData and bottleState. The static `create`
 * factory and the constructor only store the providers; no value is fetched until injection. Each
 * `injectMembers` call asks every provider once and assigns the results to the target's fields in
 * declaration order.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsAdapter_MembersInjector implements MembersInjector<GiftsAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<PlayerHolder> playerHolderProvider;
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<BottleState> bottleStateProvider;

  public GiftsAdapter_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<BottleState> bottleStateProvider) {
    // Providers are kept as given, with no null check, so a null provider only fails later, inside
    // injectMembers.
    this.assetsProvider = assetsProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.gameDataProvider = gameDataProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<GiftsAdapter> create(
      Provider<Assets> assetsProvider,
      Provider<PlayerHolder> playerHolderProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<GameData> gameDataProvider,
      Provider<BottleState> bottleStateProvider) {
    return new GiftsAdapter_MembersInjector(
        assetsProvider,
        playerHolderProvider,
        ownUserInfoProvider,
        socialManagerProvider,
        gameDataProvider,
        bottleStateProvider);
  }

  @Override
  public void injectMembers(GiftsAdapter instance) {
    // A null target throws before any provider is touched, so no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments need the GiftsAdapter fields to be non-private, since the injector writes
    // them directly from the same package.
    instance.assets = assetsProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
