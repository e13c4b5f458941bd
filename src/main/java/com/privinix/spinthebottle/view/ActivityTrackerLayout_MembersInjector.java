/*
 * Sets an ActivityTrackerLayout's activityTracker field from a provider, fetching one value for
 * each injected instance.
 */
package com.privinix.spinthebottle.view;

import com.privinix.spinthebottle.utils.ActivityTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTrackerLayout_MembersInjector implements MembersInjector<ActivityTrackerLayout> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  public ActivityTrackerLayout_MembersInjector(Provider<ActivityTracker> activityTrackerProvider) {  
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static MembersInjector<ActivityTrackerLayout> create(Provider<ActivityTracker> activityTrackerProvider) {  
      return new ActivityTrackerLayout_MembersInjector(activityTrackerProvider);
  }

  @Override
  public void injectMembers(ActivityTrackerLayout instance) {
    // Injecting into null throws at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether every layout shares one tracker depends on the provider's scope, not on this class.
    instance.activityTracker = activityTrackerProvider.get();
  }
}
