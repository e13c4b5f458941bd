/*
 * Dagger factory that hands out the GiftsModel built by GiftsModule and rejects a null result.
 */
package com.privinix.spinthebottle.model.gift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsModule_ProvideGiftsModelFactory implements Factory<GiftsModel> {
  private final GiftsModule module;

  public GiftsModule_ProvideGiftsModelFactory(GiftsModule module) {
    this.module = module;
  }

  @Override
  public GiftsModel get() {
    // This class keeps no cache, so every get calls provideGiftsModel again.
    return Preconditions.checkNotNull(
        module.provideGiftsModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftsModel> create(GiftsModule module) {
    return new GiftsModule_ProvideGiftsModelFactory(module);
  }
}
