/*
 * Fills the five dependency fields of an existing BottleState from five providers, which are held
 * from construction. create() only forwards to the constructor. On each injection, injectMembers
 * checks the instance for null, then calls each provider once and assigns the result directly to
 * the instance's fields.
 */
package com.privinix.spinthebottle;

import android.content.Context;

import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.social.SocialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottleState_MembersInjector implements MembersInjector<BottleState> {
  private final Provider<GameData> gameDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<NavigationModel> navigationProvider;

  public BottleState_MembersInjector(
      Provider<GameData> gameDataProvider,
      Provider<Context> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<NavigationModel> navigationProvider) {
    this.gameDataProvider = gameDataProvider;
    this.contextProvider = contextProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<BottleState> create(
      Provider<GameData> gameDataProvider,
      Provider<Context> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<NavigationModel> navigationProvider) {
    return new BottleState_MembersInjector(
        gameDataProvider,
        contextProvider,
        socialManagerProvider,
        lifecycleProvider,
        navigationProvider);
  }

  @Override
  public void injectMembers(BottleState instance) {
    // A null instance fails with NullPointerException before any provider is called, so no
    // provider is consulted for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields before it are
    // already set and those after it keep their previous values, leaving the instance partly
    // injected.
    instance.gameData = gameDataProvider.get();
    instance.context = contextProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.lifecycle = lifecycleProvider.get();
    instance.navigation = navigationProvider.get();
  }
}
