/*
 * Dagger MembersInjector for GameBottleMessage that sets its package-private assets field from a
 * Provider. A null instance raises NullPointerException before any assignment. Otherwise each call
 * assigns a value freshly obtained from get().
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameBottleMessage_MembersInjector implements MembersInjector<GameBottleMessage> {
  private final Provider<Assets> assetsProvider;

  public GameBottleMessage_MembersInjector(Provider<Assets> assetsProvider) {  
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<GameBottleMessage> create(Provider<Assets> assetsProvider) {  
      return new GameBottleMessage_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(GameBottleMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assets = assetsProvider.get();
  }
}
