/*
 * Dagger MembersInjector for DrinkGiftMessage that sets the assets field declared in
 * BaseGiftMessage, which it can reach from the same package. A null instance raises
 * NullPointerException. Otherwise each call assigns a value freshly obtained from the provider.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrinkGiftMessage_MembersInjector implements MembersInjector<DrinkGiftMessage> {
  private final Provider<Assets> assetsProvider;

  public DrinkGiftMessage_MembersInjector(Provider<Assets> assetsProvider) {  
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<DrinkGiftMessage> create(Provider<Assets> assetsProvider) {  
      return new DrinkGiftMessage_MembersInjector(assetsProvider);
  }

  @Override
  public void injectMembers(DrinkGiftMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assets = assetsProvider.get();
  }
}
