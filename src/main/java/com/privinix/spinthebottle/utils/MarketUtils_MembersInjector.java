/*
 * Gives a MarketUtils instance its Android Context. The stored provider is asked for a Context on
 * every injectMembers call, and the result goes into the instance's context field.
 */
package com.privinix.spinthebottle.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketUtils_MembersInjector implements MembersInjector<MarketUtils> {
  private final Provider<Context> contextProvider;

  public MarketUtils_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MarketUtils> create(Provider<Context> contextProvider) {
    return new MarketUtils_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MarketUtils instance) {
    // Fails on null before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
