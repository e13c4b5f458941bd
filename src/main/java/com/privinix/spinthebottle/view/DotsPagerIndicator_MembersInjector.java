/*
 * Fills a DotsPagerIndicator's package-private utils and res fields from two providers, with one
 * lookup each for every injected instance.
 */
package com.privinix.spinthebottle.view;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DotsPagerIndicator_MembersInjector implements MembersInjector<DotsPagerIndicator> {
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resProvider;

  public DotsPagerIndicator_MembersInjector(Provider<Utils> utilsProvider, Provider<Resources> resProvider) {  
    this.utilsProvider = utilsProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<DotsPagerIndicator> create(Provider<Utils> utilsProvider, Provider<Resources> resProvider) {  
      return new DotsPagerIndicator_MembersInjector(utilsProvider, resProvider);
  }

  @Override
  public void injectMembers(DotsPagerIndicator instance) {
    // A null instance throws NullPointerException with a fixed message before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Nothing is cached here; each injection gets whatever the providers return, shared or fresh
    // depending on their scope.
    instance.utils = utilsProvider.get();
    instance.res = resProvider.get();
  }
}
