/*
 * Supplies BottleState through ContextModule.provideBottleState, so each get yields a newly built
 * state object.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideBottleStateFactory implements Factory<BottleState> {
  private final ContextModule module;

  public ContextModule_ProvideBottleStateFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public BottleState get() {  
    // A null result from the module throws a NullPointerException here, so callers never see null.
    return Preconditions.checkNotNull(
        module.provideBottleState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottleState> create(ContextModule module) {  
    return new ContextModule_ProvideBottleStateFactory(module);
  }
}
