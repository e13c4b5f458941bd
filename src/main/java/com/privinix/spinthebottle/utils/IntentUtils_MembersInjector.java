/*
 * Finishes an IntentUtils object by assigning its context, Assets, ActivityMediator and
 * BottleState fields. The providers are only stored when the injector is created, through the
 * constructor or create. Each injectMembers call reads one value from each provider and copies it
 * into the matching field.
 */
package com.privinix.spinthebottle.utils;

import android.content.Context;

import com.privinix.spinthebottle.BottleState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentUtils_MembersInjector
    implements MembersInjector<IntentUtils> {
  private final Provider<Context> contextProvider;
  private final Provider<Assets> assetsProvider;
  private final Provider<ActivityMediator> activityMediatorProvider;
  private final Provider<BottleState> bottleStateProvider;

  /**
   * The parameters are Providers of distinct types, so passing them in the wrong order fails to
   * compile instead of wiring the wrong object.
   */
  public IntentUtils_MembersInjector(
      Provider<Context> contextProvider, Provider<Assets> assetsProvider, Provider<ActivityMediator> activityMediatorProvider, Provider<BottleState> bottleStateProvider) {
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.activityMediatorProvider = activityMediatorProvider;
    this.bottleStateProvider = bottleStateProvider;
  }

  public static MembersInjector<IntentUtils> create(
      Provider<Context> contextProvider, Provider<Assets> assetsProvider, Provider<ActivityMediator> activityMediatorProvider, Provider<BottleState> bottleStateProvider) {
    return new IntentUtils_MembersInjector(contextProvider, assetsProvider, activityMediatorProvider, bottleStateProvider);
  }

  @Override
  public void injectMembers(IntentUtils instance) {
    // Null targets raise NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields fill in this order; an exception from a later provider leaves the earlier fields
    // already set.
    instance.context = contextProvider.get();
    instance.assets = assetsProvider.get();
    instance.activityMediator = activityMediatorProvider.get();
    instance.bottleState = bottleStateProvider.get();
  }
}
