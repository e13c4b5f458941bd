/*
 * Supplies a single-thread ScheduledExecutorService. Each get creates a new executor with its own
 * thread, because the module constructs one per call.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class ContextModule_ProvideScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  private final ContextModule module;

  public ContextModule_ProvideScheduledExecutorFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public ScheduledExecutorService get() {  
    // The module always constructs a new executor, so this check can only fail if that method
    // changes to return null.
    return Preconditions.checkNotNull(
        module.provideScheduledExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledExecutorService> create(ContextModule module) {  
    return new ContextModule_ProvideScheduledExecutorFactory(module);
  }
}
