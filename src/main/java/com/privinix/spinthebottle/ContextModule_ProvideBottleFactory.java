/*
 * Hands out the module's single Bottle on every get, so all requests share one object rather than
 * receiving copies.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideBottleFactory implements Factory<Bottle> {
  private final ContextModule module;

  public ContextModule_ProvideBottleFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public Bottle get() {  
    // This throws a NullPointerException only if the module was built with a null Bottle.
    return Preconditions.checkNotNull(
        module.provideBottle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bottle> create(ContextModule module) {  
    return new ContextModule_ProvideBottleFactory(module);
  }
}
