/*
 * Adapts ChatModule.provideChatModel to a Factory. Every get() calls the module again, which hands
 * out a fresh ChatModel each time. A null result would throw NullPointerException instead of being
 * returned.
 */
package com.privinix.spinthebottle.model.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatModelFactory implements Factory<ChatModel> {
  private final ChatModule module;

  public ChatModule_ProvideChatModelFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatModel get() {
    return Preconditions.checkNotNull(
        module.provideChatModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatModel> create(ChatModule module) {
    return new ChatModule_ProvideChatModelFactory(module);
  }
}
