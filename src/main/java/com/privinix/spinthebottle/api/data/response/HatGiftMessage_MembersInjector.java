/*
 * Sets the assets field of a HatGiftMessage from a single Provider of Assets, reading the provider
 * afresh on each injectMembers call.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HatGiftMessage_MembersInjector implements MembersInjector<HatGiftMessage> {
  private final Provider<Assets> assetsProvider;

  public HatGiftMessage_MembersInjector(Provider<Assets> assetsProvider) {
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<HatGiftMessage> create(Provider<Assets> assetsProvider) {
    return new HatGiftMessage_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(HatGiftMessage instance) {
    // A null target fails fast with a NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assets = assetsProvider.get();
  }
}
