/*
 * Dagger MembersInjector that sets BaseGiftMessage's package-private assets field from a Provider.
 * It can write that field directly because it is in the same package. injectMembers rejects a null
 * instance with NullPointerException, while the static injectAssets makes the same assignment
 * without that check.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGiftMessage_MembersInjector implements MembersInjector<BaseGiftMessage> {
  private final Provider<Assets> assetsProvider;

  public BaseGiftMessage_MembersInjector(Provider<Assets> assetsProvider) {  
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<BaseGiftMessage> create(Provider<Assets> assetsProvider) {  
      return new BaseGiftMessage_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(BaseGiftMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one Assets depends on the
    // provider.
    instance.assets = assetsProvider.get();
  }

  public static void injectAssets(BaseGiftMessage instance, Provider<Assets> assetsProvider) {  
    instance.assets = assetsProvider.get();
  }
}
