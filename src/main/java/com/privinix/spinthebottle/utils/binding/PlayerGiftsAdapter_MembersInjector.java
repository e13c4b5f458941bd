/*
 * Sets PlayerGiftsAdapter's three package-visible fields from Dagger providers. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs. The
 * adapter reads assets and physicalModel in its own constructor, so these fields must be filled
 * before that size computation.
 */
package com.privinix.spinthebottle.utils.binding;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerGiftsAdapter_MembersInjector implements MembersInjector<PlayerGiftsAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<PhysicalModel> physicalModelProvider;
  private final Provider<GiftsModel> giftsModelProvider;

  public PlayerGiftsAdapter_MembersInjector(Provider<Assets> assetsProvider,
      Provider<PhysicalModel> physicalModelProvider, Provider<GiftsModel> giftsModelProvider) {
    this.assetsProvider = assetsProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.giftsModelProvider = giftsModelProvider;
  }

  public static MembersInjector<PlayerGiftsAdapter> create(Provider<Assets> assetsProvider,
      Provider<PhysicalModel> physicalModelProvider, Provider<GiftsModel> giftsModelProvider) {
    return new PlayerGiftsAdapter_MembersInjector(assetsProvider, physicalModelProvider, giftsModelProvider);
  }

  @Override
  public void injectMembers(PlayerGiftsAdapter instance) {
    // Rejects a null target before any provider is queried, so a failed injection never calls get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injection; whether the value is shared or new depends on how the
    // provider is bound.
    instance.assets = assetsProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.giftsModel = giftsModelProvider.get();
  }
}
