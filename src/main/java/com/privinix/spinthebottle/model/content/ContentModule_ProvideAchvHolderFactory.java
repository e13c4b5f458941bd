/*
 * Exposes ContentModule.provideAchvHolder as a Factory of AchvHolder. Nothing is cached here, so
 * every get() calls the module method afresh. A null return becomes a NullPointerException with
 * the message below.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideAchvHolderFactory implements Factory<AchvHolder> {
  private final ContentModule module;

  public ContentModule_ProvideAchvHolderFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public AchvHolder get() {
    return Preconditions.checkNotNull(
        module.provideAchvHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchvHolder> create(ContentModule module) {
    return new ContentModule_ProvideAchvHolderFactory(module);
  }
}
