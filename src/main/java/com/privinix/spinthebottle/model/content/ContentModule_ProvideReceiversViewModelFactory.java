/*
 * Supplies ContentGiftsViewModel objects by calling ContentModule.provideReceiversViewModel on
 * each get(). The factory holds no instance itself, and a null return throws NullPointerException
 * with the message below.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideReceiversViewModelFactory implements Factory<ContentGiftsViewModel> {
  private final ContentModule module;

  public ContentModule_ProvideReceiversViewModelFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ContentGiftsViewModel get() {
    return Preconditions.checkNotNull(
        module.provideReceiversViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentGiftsViewModel> create(ContentModule module) {
    return new ContentModule_ProvideReceiversViewModelFactory(module);
  }
}
