/*
 * Fills six fields of a TopsPagerAdapter: assets, utils, Android Resources, own user info, game
 * data and bottle state. The values come from providers passed to create. The injector keeps only
 * those providers and fetches values at injectMembers time, once per provider per call, writing
 * them straight into the adapter's fields. The adapter must therefore be injected before it reads
 * any of them.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;

import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopsPagerAdapter_MembersInjector implements MembersInjector<TopsPagerAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;
  private final Provider<GameData> gameDataProvider;
  private final Provider<BottleState> bottleStateProvider;

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public TopsPagerAdapter_MembersInjector(
      Provider<Assets> assetsProvider, 
      Provider<Utils> utilsProvider, 
      Provider<Resources> resProvider, 
      Provider<OwnUserInfo> ownInfoProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<BottleState> bottleStateProvider) {  
    this.assetsProvider = assetsProvider;
    this.utilsProvider = utilsProvider;
    this.resProvider = resProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.gameDataProvider = gameDataProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  /**
   * Forwards to the constructor with the same six providers in the same order.
   */
  public static MembersInjector<TopsPagerAdapter> create(
      Provider<Assets> assetsProvider, 
      Provider<Utils> utilsProvider, 
      Provider<Resources> resProvider, 
      Provider<OwnUserInfo> ownInfoProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<BottleState> bottleStateProvider) {  
    return new TopsPagerAdapter_MembersInjector(assetsProvider, utilsProvider, resProvider, ownInfoProvider, gameDataProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(TopsPagerAdapter instance) {
    // A null target causes a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; whether repeated calls yield the same objects depends
    // on how each binding is scoped in the component.
    instance.assets = assetsProvider.get();
    instance.utils = utilsProvider.get();
    instance.res = resProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
