/*
 * Fills the assets, socialManager and ownInfo fields of a VipStoreAdapter from three providers
 * held by the injector. create forwards to the constructor, and each injectMembers call fetches
 * one value per provider.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipStoreAdapter_MembersInjector implements MembersInjector<VipStoreAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<SocialManager> socialManagerProvider;
  private final Provider<OwnUserInfo> ownInfoProvider;

  public VipStoreAdapter_MembersInjector(
      Provider<Assets> assetsProvider, 
      Provider<SocialManager> socialManagerProvider, 
      Provider<OwnUserInfo> ownInfoProvider) {  
    this.assetsProvider = assetsProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.ownInfoProvider = ownInfoProvider;
  }

  public static MembersInjector<VipStoreAdapter> create(
      Provider<Assets> assetsProvider, 
      Provider<SocialManager> socialManagerProvider, 
      Provider<OwnUserInfo> ownInfoProvider) {  
    return new VipStoreAdapter_MembersInjector(assetsProvider, socialManagerProvider, ownInfoProvider);
  }

  @Override
  public void injectMembers(VipStoreAdapter instance) {
    if (instance == null) {
      // A null adapter is refused with a NullPointerException before any provider is asked for a
      // value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be visible from this package, and the adapter
    // must be injected before it reads them.
    instance.assets = assetsProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.ownInfo = ownInfoProvider.get();
  }
}
