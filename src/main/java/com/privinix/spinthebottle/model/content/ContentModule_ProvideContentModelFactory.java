/*
 * Adapts ContentModule.provideContentModel to the Factory interface so ContentModel objects can be
 * obtained on demand.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideContentModelFactory implements Factory<ContentModel> {
  private final ContentModule module;

  public ContentModule_ProvideContentModelFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ContentModel get() {
    // The module is asked on every call with no caching here. A null return throws
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideContentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentModel> create(ContentModule module) {
    return new ContentModule_ProvideContentModelFactory(module);
  }
}
