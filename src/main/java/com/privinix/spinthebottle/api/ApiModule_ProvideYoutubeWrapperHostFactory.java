/*
 * Supplies the Host named youtube_wrapper by calling ApiModule.provideYoutubeWrapperHost on every
 * get(), so each call yields a new Host. A null result throws a NullPointerException.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideYoutubeWrapperHostFactory implements Factory<Host> {
  private final ApiModule module;

  public ApiModule_ProvideYoutubeWrapperHostFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Host get() {
    return Preconditions.checkNotNull(
        module.provideYoutubeWrapperHost(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Host> create(ApiModule module) {
    return new ApiModule_ProvideYoutubeWrapperHostFactory(module);
  }
}
