/*
 * Supplies an ImageCache sized to a quarter of the maximum heap, with a new cache built by
 * ContextModule on each get.
 */
package com.privinix.spinthebottle;

import com.squareup.picasso.ImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideImageCacheFactory implements Factory<ImageCache> {
  private final ContextModule module;

  public ContextModule_ProvideImageCacheFactory(ContextModule module) {  
    this.module = module;
  }

  @Override
  public ImageCache get() {  
    // A null cache from the module throws a NullPointerException here, so callers always receive a
    // usable object.
    return Preconditions.checkNotNull(
        module.provideImageCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageCache> create(ContextModule module) {  
    return new ContextModule_ProvideImageCacheFactory(module);
  }
}
