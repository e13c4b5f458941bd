/*
 * Fills ScheduledGiftsAdapter's assets and context fields from Dagger providers. The constructor
 * and create store the providers without calling them, and values are fetched only inside
 * injectMembers. A null target is rejected with NullPointerException before either provider is
 * queried.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;

import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledGiftsAdapter_MembersInjector implements MembersInjector<ScheduledGiftsAdapter> {
  private final Provider<Assets> assetsProvider;
  private final Provider<Context> contextProvider;

  public ScheduledGiftsAdapter_MembersInjector(Provider<Assets> assetsProvider,
      Provider<Context> contextProvider) {
    this.assetsProvider = assetsProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ScheduledGiftsAdapter> create(Provider<Assets> assetsProvider,
      Provider<Context> contextProvider) {
    return new ScheduledGiftsAdapter_MembersInjector(assetsProvider, contextProvider);
  }

  @Override
  public void injectMembers(ScheduledGiftsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in field order.
    instance.assets = assetsProvider.get();
    instance.context = contextProvider.get();
  }
}
