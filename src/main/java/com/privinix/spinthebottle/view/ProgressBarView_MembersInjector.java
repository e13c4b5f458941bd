/*
 * Sets the utils and resources fields of a ProgressBarView from two providers in a single
 * injectMembers call. Each call asks both providers afresh, so whether the objects are shared
 * depends on the providers.
 */
package com.privinix.spinthebottle.view;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressBarView_MembersInjector implements MembersInjector<ProgressBarView> {
  private final Provider<Utils> utilsProvider;
  private final Provider<Resources> resourcesProvider;

  public ProgressBarView_MembersInjector(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProgressBarView> create(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    return new ProgressBarView_MembersInjector(utilsProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ProgressBarView instance) {
    // A null target fails fast, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
