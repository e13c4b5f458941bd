/*
 * Factory that binds YoutubeAdapter to BindingAdapterModule.provideYoutubeAdapter, passing every
 * get() through and caching nothing.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingAdapterModule_ProvideYoutubeAdapterFactory implements Factory<YoutubeAdapter> {
  private final BindingAdapterModule module;

  public BindingAdapterModule_ProvideYoutubeAdapterFactory(BindingAdapterModule module) {
    this.module = module;
  }

  /**
   * Two calls return two distinct YoutubeAdapter objects, and a null module result throws a
   * NullPointerException with the message shown instead of being returned.
   */
  @Override
  public YoutubeAdapter get() {  
    return Preconditions.checkNotNull(module.provideYoutubeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeAdapter> create(BindingAdapterModule module) {
    return new BindingAdapterModule_ProvideYoutubeAdapterFactory(module);
  }
}
