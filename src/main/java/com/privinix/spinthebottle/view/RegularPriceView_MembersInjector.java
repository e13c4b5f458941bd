/*
 * Sets the utils and resources fields of a RegularPriceView from two providers, asking each
 * provider afresh on every call.
 */
package com.privinix.spinthebottle.view;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularPriceView_MembersInjector
    implements MembersInjector<RegularPriceView> {
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resourcesProvider;

  public RegularPriceView_MembersInjector(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<RegularPriceView> create(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    return new RegularPriceView_MembersInjector(utilsProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(RegularPriceView instance) {
    // A null target fails with NullPointerException, and no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
