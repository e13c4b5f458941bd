/*
 * Sets LoadingPattern's utils field from a provider; the view's init needs it before loading
 * drawables.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingPattern_MembersInjector implements MembersInjector<LoadingPattern> {
  private final Provider<Utils> utilsProvider;

  public LoadingPattern_MembersInjector(Provider<Utils> utilsProvider) {  
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<LoadingPattern> create(Provider<Utils> utilsProvider) {  
      return new LoadingPattern_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(LoadingPattern instance) {
    // Null throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One lookup per view; the direct write works because utils is package-private and in the same
    // package.
    instance.utils = utilsProvider.get();
  }
}
