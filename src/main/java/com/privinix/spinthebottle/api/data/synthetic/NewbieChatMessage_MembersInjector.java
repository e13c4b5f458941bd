/*
 * Fills seven dependency fields of a NewbieChatMessage from Dagger providers: the same five the
 * birthday message gets, plus ownInfo and chatModel. Providers are stored once, through the
 * constructor or create. Each injectMembers call pulls one value from every provider and writes it
 * straight into the instance's package-visible fields. How the returned objects are scoped is up
 * to the providers; this class holds nothing besides the providers themselves.
 */
package com.privinix.spinthebottle.api.data.synthetic;

import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.UserLinkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewbieChatMessage_MembersInjector implements MembersInjector<NewbieChatMessage> {
  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<ChatModel> chatModelProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<UserLinkUtils> userLinkUtilsProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<PlayerModels> playerModelsProvider;

  public NewbieChatMessage_MembersInjector(Provider<OwnUserInfo> ownInfoProvider,
      Provider<ChatModel> chatModelProvider, Provider<ContentModel> contentModelProvider,
      Provider<PlayerHolder> playerHolderProvider, Provider<UserLinkUtils> userLinkUtilsProvider,
      Provider<Assets> assetsProvider, Provider<PlayerModels> playerModelsProvider) {
    this.ownInfoProvider = ownInfoProvider;
    this.chatModelProvider = chatModelProvider;
    this.contentModelProvider = contentModelProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.userLinkUtilsProvider = userLinkUtilsProvider;
    this.assetsProvider = assetsProvider;
    this.playerModelsProvider = playerModelsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order; the
   * arguments are not checked for null here.
   */
  public static MembersInjector<NewbieChatMessage> create(Provider<OwnUserInfo> ownInfoProvider,
      Provider<ChatModel> chatModelProvider, Provider<ContentModel> contentModelProvider,
      Provider<PlayerHolder> playerHolderProvider, Provider<UserLinkUtils> userLinkUtilsProvider,
      Provider<Assets> assetsProvider, Provider<PlayerModels> playerModelsProvider) {
    return new NewbieChatMessage_MembersInjector(ownInfoProvider, chatModelProvider,
        contentModelProvider, playerHolderProvider, userLinkUtilsProvider, assetsProvider,
        playerModelsProvider);
  }

  @Override
  public void injectMembers(NewbieChatMessage instance) {
    // A null target fails immediately with a descriptive message rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the constructor's parameter order. If any provider throws, the fields
    // after it stay unset while the earlier ones keep their new values.
    instance.ownInfo = ownInfoProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.userLinkUtils = userLinkUtilsProvider.get();
    instance.assets = assetsProvider.get();
    instance.playerModels = playerModelsProvider.get();
  }
}
