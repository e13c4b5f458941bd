/*
 * Supplies a Lifecycle through ContextModule.provideLifecycle, which creates a new object on every
 * get.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final ContextModule module;

  public ContextModule_ProvideLifecycleFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public Lifecycle get() {  
    // If the module returns null, the call fails with a NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNull(
        module.provideLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Lifecycle> create(ContextModule module) {  
    return new ContextModule_ProvideLifecycleFactory(module);
  }
}
