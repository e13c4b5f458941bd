/*
 * Supplies the Resources object that the module's Bottle returns from getResources, with no new
 * object created here.
 */
package com.privinix.spinthebottle;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ContextModule module;

  public ContextModule_ProvideResourcesFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public Resources get() {  
    // If Bottle returns null resources, this throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ContextModule module) {  
    return new ContextModule_ProvideResourcesFactory(module);
  }
}
