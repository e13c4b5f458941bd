/*
 * Supplies MusicService from ApiModule. Each get() first resolves the Host provider, then passes
 * that Host into provideMusicService, so every call builds a new client around it. A null result
 * raises a NullPointerException with a fixed message.
 */
package com.privinix.spinthebottle.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMusicServiceFactory implements Factory<MusicService> {
  private final ApiModule module;

  private final Provider<Host> hostProvider;

  public ApiModule_ProvideMusicServiceFactory(ApiModule module, Provider<Host> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public MusicService get() {
    return Preconditions.checkNotNull(
        module.provideMusicService(hostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicService> create(ApiModule module, Provider<Host> hostProvider) {
    return new ApiModule_ProvideMusicServiceFactory(module, hostProvider);
  }
}
