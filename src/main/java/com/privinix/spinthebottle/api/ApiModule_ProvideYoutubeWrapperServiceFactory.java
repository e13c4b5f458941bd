/*
 * Supplies YoutubeWrapperService from ApiModule. Each get() first resolves the Host provider and
 * passes the result to provideYoutubeWrapperService, so every call builds a new client and
 * interceptor chain. A null result raises a NullPointerException with a fixed message.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideYoutubeWrapperServiceFactory
    implements Factory<YoutubeWrapperService> {
  private final ApiModule module;

  private final Provider<Host> hostProvider;

  public ApiModule_ProvideYoutubeWrapperServiceFactory(
      ApiModule module, Provider<Host> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public YoutubeWrapperService get() {
    return Preconditions.checkNotNull(
        module.provideYoutubeWrapperService(hostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeWrapperService> create(
      ApiModule module, Provider<Host> hostProvider) {
    return new ApiModule_ProvideYoutubeWrapperServiceFactory(module, hostProvider);
  }
}
