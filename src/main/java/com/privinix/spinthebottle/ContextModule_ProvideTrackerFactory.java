/*
 * Supplies an analytics Tracker configured from the app_tracker XML resource, with a new tracker
 * requested through ContextModule on each get.
 */
package com.privinix.spinthebottle;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ContextModule module;

  public ContextModule_ProvideTrackerFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public Tracker get() {  
    // If provideTracker returns null, this throws a NullPointerException with this message, so
    // callers never see null.
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(ContextModule module) {  
    return new ContextModule_ProvideTrackerFactory(module);
  }
}
