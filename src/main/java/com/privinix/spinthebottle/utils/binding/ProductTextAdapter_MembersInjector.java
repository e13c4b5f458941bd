/*
 * Sets ProductTextAdapter's iabHelper, utils and assets fields from Dagger providers. The
 * constructor and create only keep the providers, and values are fetched when injectMembers runs.
 * setGold and setPrice both read these fields, so injection has to finish before either is called.
 */
package com.privinix.spinthebottle.utils.binding;

import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTextAdapter_MembersInjector implements MembersInjector<ProductTextAdapter> {
  private final Provider<IabHelper> iabHelperProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<Assets> assetsProvider;

  public ProductTextAdapter_MembersInjector(Provider<IabHelper> iabHelperProvider,
      Provider<Utils> utilsProvider, Provider<Assets> assetsProvider) {
    this.iabHelperProvider = iabHelperProvider;
    this.utilsProvider = utilsProvider;
    this.assetsProvider = assetsProvider;
  }

  public static MembersInjector<ProductTextAdapter> create(Provider<IabHelper> iabHelperProvider,
      Provider<Utils> utilsProvider, Provider<Assets> assetsProvider) {
    return new ProductTextAdapter_MembersInjector(iabHelperProvider, utilsProvider, assetsProvider);
  }

  @Override
  public void injectMembers(ProductTextAdapter instance) {
    // Fails before any provider is queried when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per field on each injection, in field order.
    instance.iabHelper = iabHelperProvider.get();
    instance.utils = utilsProvider.get();
    instance.assets = assetsProvider.get();
  }
}
