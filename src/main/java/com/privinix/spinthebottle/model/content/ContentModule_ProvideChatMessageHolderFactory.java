/*
 * Produces ChatActions objects by calling ContentModule.provideChatMessageHolder on each get().
 * The factory keeps no instance of its own, and a null from the module throws NullPointerException
 * rather than being passed on.
 */
package com.privinix.spinthebottle.model.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentModule_ProvideChatMessageHolderFactory implements Factory<ChatActions> {
  private final ContentModule module;

  public ContentModule_ProvideChatMessageHolderFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public ChatActions get() {
    return Preconditions.checkNotNull(
        module.provideChatMessageHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatActions> create(ContentModule module) {
    return new ContentModule_ProvideChatMessageHolderFactory(module);
  }
}
