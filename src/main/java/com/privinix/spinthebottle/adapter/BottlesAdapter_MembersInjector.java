/*
 * Sets a BottlesAdapter's assets, ownUserInfo and res fields from three stored providers, fetching
 * a value from each one on every injectMembers call.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;

import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BottlesAdapter_MembersInjector implements MembersInjector<BottlesAdapter> {
  private final Provider<Assets> assetsProvider;

  private final Provider<OwnUserInfo> ownUserInfoProvider;

  private final Provider<Resources> resProvider;

  public BottlesAdapter_MembersInjector(
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Resources> resProvider) {
    this.assetsProvider = assetsProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<BottlesAdapter> create(
      Provider<Assets> assetsProvider,
      Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Resources> resProvider) {
    return new BottlesAdapter_MembersInjector(assetsProvider, ownUserInfoProvider, resProvider);
  }

  @Override
  public void injectMembers(BottlesAdapter instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BottlesAdapter constructor reads assets and ownUserInfo right after its inject call, so
    // these fields must be filled by then.
    instance.assets = assetsProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.res = resProvider.get();
  }
}
