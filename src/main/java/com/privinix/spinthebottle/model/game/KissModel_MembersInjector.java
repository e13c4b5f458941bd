/*
 * Fills the notificationControl, assets and executorService fields of an existing KissModel from
 * three Providers captured by the constructor or by create. Each injectMembers call queries every
 * provider once and assigns the result directly, so these fields must be accessible from this
 * package and not final.
 */
package com.privinix.spinthebottle.model.game;

import com.privinix.spinthebottle.notification.NotificationControl;
import com.privinix.spinthebottle.utils.Assets;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class KissModel_MembersInjector implements MembersInjector<KissModel> {
  private final Provider<NotificationControl> notificationControlProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<ScheduledExecutorService> executorServiceProvider;

  public KissModel_MembersInjector(Provider<NotificationControl> notificationControlProvider,
      Provider<Assets> assetsProvider, Provider<ScheduledExecutorService> executorServiceProvider) {
    this.notificationControlProvider = notificationControlProvider;
    this.assetsProvider = assetsProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<KissModel> create(Provider<NotificationControl> notificationControlProvider,
      Provider<Assets> assetsProvider, Provider<ScheduledExecutorService> executorServiceProvider) {
    return new KissModel_MembersInjector(notificationControlProvider, assetsProvider, executorServiceProvider);
  }

  @Override
  public void injectMembers(KissModel instance) {
    // A null target throws before any provider is queried, so no dependency is requested for a
    // failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationControl = notificationControlProvider.get();
    instance.assets = assetsProvider.get();
    // The ScheduledExecutorService comes from the provider rather than being created by KissModel,
    // so the binding decides which executor the model schedules its work on.
    instance.executorService = executorServiceProvider.get();
  }
}
