/*
 * Writes an Assets value from the given provider into a VipPagerAdapter's assets field. create
 * just forwards to the constructor, and a null target raises NullPointerException.
 */
package com.privinix.spinthebottle.adapter;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipPagerAdapter_MembersInjector implements MembersInjector<VipPagerAdapter> {
  private final Provider<Assets> assetsProvider;

  public VipPagerAdapter_MembersInjector(Provider<Assets> assetsProvider) {  
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<VipPagerAdapter> create(Provider<Assets> assetsProvider) {  
    return new VipPagerAdapter_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(VipPagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so the binding's scope decides whether adapters share one
    // Assets.
    instance.assets = assetsProvider.get();
  }
}
