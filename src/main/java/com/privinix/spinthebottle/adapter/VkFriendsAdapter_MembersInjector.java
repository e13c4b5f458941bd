/*
 * Sets a VkFriendsAdapter's gameData field from the provider passed to create. Each injectMembers
 * call fetches one value, and a null adapter raises NullPointerException before that.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.GameData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VkFriendsAdapter_MembersInjector implements MembersInjector<VkFriendsAdapter> {
  private final Provider<GameData> gameDataProvider;

  public VkFriendsAdapter_MembersInjector(Provider<GameData> gameDataProvider) {  
    this.gameDataProvider = gameDataProvider;
  }

  public static MembersInjector<VkFriendsAdapter> create(Provider<GameData> gameDataProvider) {  
    return new VkFriendsAdapter_MembersInjector(gameDataProvider);
  }

  @Override
  public void injectMembers(VkFriendsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether adapters share one GameData depends on the binding's scope, not on this class.
    instance.gameData = gameDataProvider.get();
  }
}
