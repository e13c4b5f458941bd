/*
 * Hands an existing EmojiActions its PopupModel, ChatModel and Utils from providers kept since
 * construction. injectMembers asks each provider anew on every call, so one injector can serve
 * many targets.
 */
package com.privinix.spinthebottle.model.content;

import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiActions_MembersInjector implements MembersInjector<EmojiActions> {
  private final Provider<PopupModel> popupModelProvider;

  private final Provider<ChatModel> chatModelProvider;

  private final Provider<Utils> utilsProvider;

  public EmojiActions_MembersInjector(
      Provider<PopupModel> popupModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider) {
    // Providers are stored without being called or null-checked, so a null one fails only during
    // injection.
    this.popupModelProvider = popupModelProvider;
    this.chatModelProvider = chatModelProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<EmojiActions> create(
      Provider<PopupModel> popupModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider) {
    return new EmojiActions_MembersInjector(
        popupModelProvider, chatModelProvider, utilsProvider);
  }

  @Override
  public void injectMembers(EmojiActions instance) {
    // Refuses a null target before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order. If a provider throws, the earlier fields remain set and the
    // later ones keep their previous values.
    instance.popupModel = popupModelProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.utils = utilsProvider.get();
  }
}
