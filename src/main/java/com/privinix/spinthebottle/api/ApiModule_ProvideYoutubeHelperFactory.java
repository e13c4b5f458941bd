/*
 * Supplies YoutubeHelper by calling ApiModule.provideYoutubeHelper on every get(), so each call
 * returns a new instance. A null result raises a NullPointerException with a fixed message.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideYoutubeHelperFactory implements Factory<YoutubeHelper> {
  private final ApiModule module;

  public ApiModule_ProvideYoutubeHelperFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public YoutubeHelper get() {
    return Preconditions.checkNotNull(
        module.provideYoutubeHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeHelper> create(ApiModule module) {
    return new ApiModule_ProvideYoutubeHelperFactory(module);
  }
}
