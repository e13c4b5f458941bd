/*
 * Injects a GiftBatch's dependencies by delegating to the BaseGiftMessage injector's static
 * injectAssets, passing the provider itself rather than a value, so the only field set is the one
 * that helper writes. A null instance is rejected with a NullPointerException before delegation.
 */
package com.privinix.spinthebottle.api.data.synthetic;

import com.privinix.spinthebottle.api.data.response.BaseGiftMessage_MembersInjector;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftBatch_MembersInjector implements MembersInjector<GiftBatch> {
  private final Provider<Assets> assetsProvider;

  public GiftBatch_MembersInjector(Provider<Assets> assetsProvider) {
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<GiftBatch> create(Provider<Assets> assetsProvider) {
    return new GiftBatch_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(GiftBatch instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseGiftMessage_MembersInjector.injectAssets(instance, assetsProvider);
  }
}
