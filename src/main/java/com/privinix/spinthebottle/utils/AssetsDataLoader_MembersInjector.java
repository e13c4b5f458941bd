/*
 * Fills the one injectable field of an AssetsDataLoader. The provider of Utils is stored at
 * construction, and each injectMembers call asks it for a value and writes that value to the
 * instance.
 */
package com.privinix.spinthebottle.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsDataLoader_MembersInjector
    implements MembersInjector<AssetsDataLoader> {
  private final Provider<Utils> utilsProvider;

  public AssetsDataLoader_MembersInjector(Provider<Utils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<AssetsDataLoader> create(Provider<Utils> utilsProvider) {
    return new AssetsDataLoader_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(AssetsDataLoader instance) {
    // A null target fails fast, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
  }
}
