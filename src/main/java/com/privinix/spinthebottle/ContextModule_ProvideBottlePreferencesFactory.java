/*
 * Supplies BottlePreferences by calling ContextModule.provideBottlePreferences, which builds a
 * fresh object each time get runs.
 */
package com.privinix.spinthebottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideBottlePreferencesFactory implements Factory<BottlePreferences> {
  private final ContextModule module;

  public ContextModule_ProvideBottlePreferencesFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public BottlePreferences get() {  
    // If the module returns null, the call fails with a NullPointerException carrying this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideBottlePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottlePreferences> create(ContextModule module) {  
    return new ContextModule_ProvideBottlePreferencesFactory(module);
  }
}
