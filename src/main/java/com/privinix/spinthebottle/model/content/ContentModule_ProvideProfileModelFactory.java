/*
 * Adapts ContentModule.provideProfileModel to a Factory. Each get() asks the module again, since
 * nothing is cached here. A null from the module is rejected with a NullPointerException rather
 * than returned.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideProfileModelFactory implements Factory<ProfileModel> {
  private final ContentModule module;

  public ContentModule_ProvideProfileModelFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ProfileModel get() {
    return Preconditions.checkNotNull(
        module.provideProfileModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileModel> create(ContentModule module) {
    return new ContentModule_ProvideProfileModelFactory(module);
  }
}
