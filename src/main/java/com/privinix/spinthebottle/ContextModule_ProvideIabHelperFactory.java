/*
 * Supplies an IabHelper by calling ContextModule.provideIabHelper, which constructs a separate
 * helper every time get runs.
 */
package com.privinix.spinthebottle;

import com.privinix.spinthebottle.iab.IabHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideIabHelperFactory implements Factory<IabHelper> {
  private final ContextModule module;

  public ContextModule_ProvideIabHelperFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public IabHelper get() {  
    // If the module returns null, the call throws a NullPointerException with this message rather
    // than handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideIabHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IabHelper> create(ContextModule module) {  
    return new ContextModule_ProvideIabHelperFactory(module);
  }
}
