/*
 * Sets the single utils field of TopIntervalTabsLayout from a stored provider, and throws on a
 * null target before fetching anything.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopIntervalTabsLayout_MembersInjector implements
    MembersInjector<TopIntervalTabsLayout> {
  private final Provider<Utils> utilsProvider;

  public TopIntervalTabsLayout_MembersInjector(Provider<Utils> utilsProvider) {  
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<TopIntervalTabsLayout> create(
      Provider<Utils> utilsProvider) {  
    return new TopIntervalTabsLayout_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(TopIntervalTabsLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each call rather than caching the value in this injector.
    instance.utils = utilsProvider.get();
  }
}
