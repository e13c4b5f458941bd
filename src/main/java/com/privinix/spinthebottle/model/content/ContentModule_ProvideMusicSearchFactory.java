/*
 * Wraps ContentModule.provideMusicSearch as a Factory of MusicSearch. Each get() calls the module
 * again and keeps nothing. A null result is turned into a NullPointerException carrying the
 * message below.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideMusicSearchFactory implements Factory<MusicSearch> {
  private final ContentModule module;

  public ContentModule_ProvideMusicSearchFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public MusicSearch get() {
    return Preconditions.checkNotNull(
        module.provideMusicSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicSearch> create(ContentModule module) {
    return new ContentModule_ProvideMusicSearchFactory(module);
  }
}
