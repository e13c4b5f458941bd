/*
 * Completes an Assets object by writing six dependency fields into it after it has been
 * constructed. The constructor and create both just store the providers. Nothing is requested from
 * them until injectMembers runs. Each call then reads one value from every provider. Whether
 * repeated calls share objects therefore depends only on how those providers are scoped.
 */
package com.privinix.spinthebottle.utils;

import android.content.Context;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Assets_MembersInjector implements MembersInjector<Assets> {
  private final Provider<Context> contextProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<TimeUtils> timeUtilsProvider;
  private final Provider<OwnUserInfo> ownUserInfoProvider;
  private final Provider<BottleState> bottleStateProvider;

  public Assets_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Utils> utilsProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<BottleState> bottleStateProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<Assets> create(
      Provider<Context> contextProvider,
      Provider<Utils> utilsProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<TimeUtils> timeUtilsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<BottleState> bottleStateProvider) {
    return new Assets_MembersInjector(contextProvider, utilsProvider, socialManagerProvider, timeUtilsProvider, ownUserInfoProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(Assets instance) {
    // Throwing here means no provider is consulted when there is no object to receive the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If a provider throws part way through, the fields
    // before it are already set and the rest keep their previous values.
    instance.context = contextProvider.get();
    instance.utils = utilsProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
