/*
 * Wraps ContentModule.provideYoutubeSearch as a Factory of YoutubeSearch. Every get() calls the
 * module method afresh with no caching, and a null return throws NullPointerException instead of
 * reaching the caller.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideYoutubeSearchFactory implements Factory<YoutubeSearch> {
  private final ContentModule module;

  public ContentModule_ProvideYoutubeSearchFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public YoutubeSearch get() {
    return Preconditions.checkNotNull(
        module.provideYoutubeSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeSearch> create(ContentModule module) {
    return new ContentModule_ProvideYoutubeSearchFactory(module);
  }
}
