/*
 * Fills the five dependency fields of a BirthdayChatMessage from Dagger providers. The providers
 * are passed in once, through the constructor or the static create factory, and kept. Each
 * injectMembers call then asks every provider for a value and writes it straight into the
 * instance's fields, so those fields must be visible to this package. Nothing is cached here, so
 * whether repeated calls yield the same objects depends on how each provider is scoped.
 */
package com.privinix.spinthebottle.api.data.synthetic;

import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.PlayerModels;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.UserLinkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdayChatMessage_MembersInjector implements MembersInjector<BirthdayChatMessage> {
  private final Provider<ContentModel> contentModelProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<UserLinkUtils> userLinkUtilsProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<PlayerModels> playerModelsProvider;

  public BirthdayChatMessage_MembersInjector(Provider<ContentModel> contentModelProvider,
      Provider<PlayerHolder> playerHolderProvider, Provider<UserLinkUtils> userLinkUtilsProvider,
      Provider<Assets> assetsProvider, Provider<PlayerModels> playerModelsProvider) {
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
  public static MembersInjector<BirthdayChatMessage> create(
      Provider<ContentModel> contentModelProvider, Provider<PlayerHolder> playerHolderProvider,
      Provider<UserLinkUtils> userLinkUtilsProvider, Provider<Assets> assetsProvider,
      Provider<PlayerModels> playerModelsProvider) {
    return new BirthdayChatMessage_MembersInjector(contentModelProvider, playerHolderProvider,
        userLinkUtilsProvider, assetsProvider, playerModelsProvider);
  }

  @Override
  public void injectMembers(BirthdayChatMessage instance) {
    // Rejects a null target up front, so the failure names its cause instead of appearing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order with one provider call each; if a provider throws, the
    // earlier fields keep their new values and the later ones stay unset.
    instance.contentModel = contentModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    instance.userLinkUtils = userLinkUtilsProvider.get();
    instance.assets = assetsProvider.get();
    instance.playerModels = playerModelsProvider.get();
  }
}
