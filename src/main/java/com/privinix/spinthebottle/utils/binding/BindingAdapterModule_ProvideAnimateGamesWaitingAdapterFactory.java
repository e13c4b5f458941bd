/*
 * Wraps BindingAdapterModule.provideAnimateGamesWaitingAdapter as a Factory, so each get() builds
 * a new adapter that injects itself and loads its animation.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideAnimateGamesWaitingAdapterFactory implements Factory<AnimateGamesWaitingAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideAnimateGamesWaitingAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below instead of
   * reaching the caller.
   */
  @Override
  public AnimateGamesWaitingAdapter get() {  
    return Preconditions.checkNotNull(module.provideAnimateGamesWaitingAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnimateGamesWaitingAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideAnimateGamesWaitingAdapterFactory(module);
  }
}
