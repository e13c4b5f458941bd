/*
 * Sets the two injectable fields of a ScrolledTopShadowDecoration from providers supplied when the
 * injector is built. The constructor and create only store the providers. The work happens in
 * injectMembers, which pulls a value from each provider on every call.
 */
package com.privinix.spinthebottle.adapter.decoration;

import android.content.res.Resources;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrolledTopShadowDecoration_MembersInjector implements MembersInjector<ScrolledTopShadowDecoration> {
  private final Provider<Utils> utilsProvider;

  private final Provider<Resources> resourcesProvider;

  public ScrolledTopShadowDecoration_MembersInjector(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    this.utilsProvider = utilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ScrolledTopShadowDecoration> create(
      Provider<Utils> utilsProvider, Provider<Resources> resourcesProvider) {
    return new ScrolledTopShadowDecoration_MembersInjector(utilsProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ScrolledTopShadowDecoration instance) {
    // A null target is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
