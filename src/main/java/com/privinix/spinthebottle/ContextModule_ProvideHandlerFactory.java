/*
 * Supplies a Handler tied to the main looper, building a new one on each get through
 * ContextModule.
 */
package com.privinix.spinthebottle;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ContextModule module;

  public ContextModule_ProvideHandlerFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public Handler get() {  
    // The module never returns null here, so this check only guards the contract that get must not
    // return null.
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(ContextModule module) {  
    return new ContextModule_ProvideHandlerFactory(module);
  }
}
