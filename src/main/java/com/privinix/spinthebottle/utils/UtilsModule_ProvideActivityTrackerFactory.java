/*
 * Wraps UtilsModule.provideActivityTracker as a Factory. The module method runs on every get, and
 * a null return becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.privinix.spinthebottle.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideActivityTrackerFactory implements Factory<ActivityTracker> {
  private final UtilsModule module;

  public UtilsModule_ProvideActivityTrackerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ActivityTracker get() {
    return Preconditions.checkNotNull(module.provideActivityTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTracker> create(UtilsModule module) {
    return new UtilsModule_ProvideActivityTrackerFactory(module);
  }
}
