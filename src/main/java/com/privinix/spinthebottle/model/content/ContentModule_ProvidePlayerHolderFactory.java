/*
 * Turns ContentModule.providePlayerHolder into a Factory of PlayerHolder. The factory stores only
 * the module, calls its method on every get(), and throws NullPointerException if that method
 * returns null.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvidePlayerHolderFactory implements Factory<PlayerHolder> {
  private final ContentModule module;

  public ContentModule_ProvidePlayerHolderFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public PlayerHolder get() {
    return Preconditions.checkNotNull(
        module.providePlayerHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerHolder> create(ContentModule module) {
    return new ContentModule_ProvidePlayerHolderFactory(module);
  }
}
