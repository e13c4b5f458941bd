/*
 * Supplies a ResourcesCache by calling ContextModule.provideResourcesCache, which builds a new
 * cache each time get runs.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideResourcesCacheFactory implements Factory<ResourcesCache> {
  private final ContextModule module;

  public ContextModule_ProvideResourcesCacheFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public ResourcesCache get() {  
    // A null cache from the module throws a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideResourcesCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourcesCache> create(ContextModule module) {  
    return new ContextModule_ProvideResourcesCacheFactory(module);
  }
}
