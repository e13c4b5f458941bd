/*
 * Sets DjProgressView's utils and res fields from their providers; the view's constructors need
 * res filled before they size the stroke.
 */
package com.privinix.spinthebottle.view;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DjProgressView_MembersInjector implements MembersInjector<DjProgressView> {
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resProvider;

  public DjProgressView_MembersInjector(Provider<Utils> utilsProvider, Provider<Resources> resProvider) {  
    this.utilsProvider = utilsProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<DjProgressView> create(Provider<Utils> utilsProvider, Provider<Resources> resProvider) {  
      return new DjProgressView_MembersInjector(utilsProvider, resProvider);
  }

  @Override
  public void injectMembers(DjProgressView instance) {
    // Null is rejected up front, so neither provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    // The fields are set in declaration order, with one provider lookup each.
    instance.res = resProvider.get();
  }
}
