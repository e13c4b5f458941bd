/*
 * Fills ActivityTracker's package-visible api, handler and scheduledExecutorService fields from
 * three providers, calling get on each provider once per injection in declaration order. Nothing
 * is kept between calls, so each injection takes whatever the providers return at that moment.
 * create is only a static shortcut for the constructor. injectMembers throws NullPointerException
 * for a null instance before any provider is asked for a value.
 */
package com.privinix.spinthebottle.utils;

import android.os.Handler;

import com.privinix.spinthebottle.api.ApiManager;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ActivityTracker_MembersInjector implements MembersInjector<ActivityTracker> {
  private final Provider<ApiManager> apiProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public ActivityTracker_MembersInjector(
      Provider<ApiManager> apiProvider,
      Provider<Handler> handlerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  public static MembersInjector<ActivityTracker> create(
      Provider<ApiManager> apiProvider,
      Provider<Handler> handlerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new ActivityTracker_MembersInjector(
        apiProvider, handlerProvider, scheduledExecutorServiceProvider);    
  }

  @Override
  public void injectMembers(ActivityTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.handler = handlerProvider.get();
    instance.scheduledExecutorService = scheduledExecutorServiceProvider.get();
  }
}
