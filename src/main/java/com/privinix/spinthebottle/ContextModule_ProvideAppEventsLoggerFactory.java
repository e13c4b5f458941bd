/*
 * Supplies an AppEventsLogger by asking ContextModule for a new logger on every get, with a null
 * check in between.
 */
package com.privinix.spinthebottle;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final ContextModule module;

  public ContextModule_ProvideAppEventsLoggerFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public AppEventsLogger get() {  
    // If provideAppEventsLogger returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAppEventsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppEventsLogger> create(ContextModule module) {  
    return new ContextModule_ProvideAppEventsLoggerFactory(module);
  }
}
