/*
 * Injects a UserLinkUtils instance's GameModel, ChatModel and Utils fields. The providers are
 * stored at construction, and each injectMembers call reads one value from each and assigns it to
 * the matching field.
 */
package com.privinix.spinthebottle.utils;

import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.game.GameModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLinkUtils_MembersInjector implements MembersInjector<UserLinkUtils> {
  private final Provider<GameModel> gameModelProvider;
  private final Provider<ChatModel> chatModelProvider;
  private final Provider<Utils> utilsProvider;

  /**
   * The three parameters provide different types, so a wrong argument order is a compile error.
   */
  public UserLinkUtils_MembersInjector(
      Provider<GameModel> gameModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider) {
    this.gameModelProvider = gameModelProvider;
    this.chatModelProvider = chatModelProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<UserLinkUtils> create(
      Provider<GameModel> gameModelProvider,
      Provider<ChatModel> chatModelProvider,
      Provider<Utils> utilsProvider) {
    return new UserLinkUtils_MembersInjector(gameModelProvider, chatModelProvider, utilsProvider);
  }

  @Override
  public void injectMembers(UserLinkUtils instance) {
    // A null target throws before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow this order; if a later provider throws, the earlier fields are already
    // set.
    instance.gameModel = gameModelProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.utils = utilsProvider.get();
  }
}
