/*
 * Sets the utils and res fields of a ScrollViewHardtop from two providers, and each injectMembers
 * call asks both providers anew.
 */
package com.privinix.spinthebottle.view;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrollViewHardtop_MembersInjector
    implements MembersInjector<ScrollViewHardtop> {
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resProvider;

  public ScrollViewHardtop_MembersInjector(
      Provider<Utils> utilsProvider, Provider<Resources> resProvider) {
    this.utilsProvider = utilsProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<ScrollViewHardtop> create(
      Provider<Utils> utilsProvider, Provider<Resources> resProvider) {
    return new ScrollViewHardtop_MembersInjector(utilsProvider, resProvider);
  }

  @Override
  public void injectMembers(ScrollViewHardtop instance) {
    // A null target throws NullPointerException, and neither provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    // Note that the field is named res here, unlike resources in the other injectors.
    instance.res = resProvider.get();
  }
}
