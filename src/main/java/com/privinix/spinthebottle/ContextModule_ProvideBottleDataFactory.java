/*
 * Supplies GameData through ContextModule.provideBottleData, which constructs a new object on each
 * get; the factory adds only a null check.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideBottleDataFactory implements Factory<GameData> {
  private final ContextModule module;

  public ContextModule_ProvideBottleDataFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public GameData get() {  
    // A null result throws a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideBottleData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameData> create(ContextModule module) {  
    return new ContextModule_ProvideBottleDataFactory(module);
  }
}
