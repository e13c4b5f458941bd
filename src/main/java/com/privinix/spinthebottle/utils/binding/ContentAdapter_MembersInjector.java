/*
 * Fills the dependency fields of a ContentAdapter from sixteen javax.inject providers, acting as
 * Dagger's members injector for that class. The providers are handed in once, through create or
 * the constructor, and kept in final fields. Each later call to injectMembers takes one value from
 * every provider and writes it straight into the matching field of the given adapter. Only the
 * providers are kept between calls, so one injector can serve any number of adapters.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.content.ContentGiftsViewModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.content.YoutubeSearch;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentAdapter_MembersInjector implements MembersInjector<ContentAdapter> {
  /**
   * Each provider feeds exactly one ContentAdapter field of the same type; the pairing is fixed by
   * the assignments in injectMembers, not checked at runtime.
   */
  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<OwnUserInfo> ownInfoProvider;

  private final Provider<AchvHolder> achvHolderProvider;

  private final Provider<ProfileUtils> profileUtilsProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<ContentGiftsViewModel> contentGiftsVMProvider;

  private final Provider<YoutubeSearch> youtubeSearchProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<PopupModel> popupModelProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public ContentAdapter_MembersInjector(
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<AchvHolder> achvHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<ContentGiftsViewModel> contentGiftsVMProvider,
      Provider<YoutubeSearch> youtubeSearchProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<PopupModel> popupModelProvider) {
    this.playerHolderProvider = playerHolderProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileModelProvider = profileModelProvider;
    this.assetsProvider = assetsProvider;
    this.gameDataProvider = gameDataProvider;
    this.contentModelProvider = contentModelProvider;
    this.ownInfoProvider = ownInfoProvider;
    this.achvHolderProvider = achvHolderProvider;
    this.profileUtilsProvider = profileUtilsProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.utilsProvider = utilsProvider;
    this.contentGiftsVMProvider = contentGiftsVMProvider;
    this.youtubeSearchProvider = youtubeSearchProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.popupModelProvider = popupModelProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; every argument has a distinct
   * type, so the compiler rejects a call with two providers swapped.
   */
  public static MembersInjector<ContentAdapter> create(
      Provider<PlayerHolder> playerHolderProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProfileModel> profileModelProvider,
      Provider<Assets> assetsProvider,
      Provider<GameData> gameDataProvider,
      Provider<ContentModel> contentModelProvider,
      Provider<OwnUserInfo> ownInfoProvider,
      Provider<AchvHolder> achvHolderProvider,
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<ContentGiftsViewModel> contentGiftsVMProvider,
      Provider<YoutubeSearch> youtubeSearchProvider,
      Provider<PhysicalModel> physicalModelProvider,
      Provider<PopupModel> popupModelProvider) {
    return new ContentAdapter_MembersInjector(playerHolderProvider, contextProvider, resourcesProvider, profileModelProvider, assetsProvider, gameDataProvider, contentModelProvider, ownInfoProvider, achvHolderProvider, profileUtilsProvider, socialManagerProvider, utilsProvider, contentGiftsVMProvider, youtubeSearchProvider, physicalModelProvider, popupModelProvider);
  }

  @Override
  public void injectMembers(ContentAdapter instance) {
    // Rejects a null target up front, so the failure names its cause instead of surfacing as a
    // bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order with one get call each; if a provider throws, the fields
    // above are already set and those below keep their previous values. Whether two adapters
    // receive the same object depends on how each provider was built, not on this method. Fields
    // are written directly, so ContentAdapter must keep them non-private and in this package.
    instance.playerHolder = playerHolderProvider.get();
    instance.context = contextProvider.get();
    instance.resources = resourcesProvider.get();
    instance.profileModel = profileModelProvider.get();
    instance.assets = assetsProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.ownInfo = ownInfoProvider.get();
    instance.achvHolder = achvHolderProvider.get();
    instance.profileUtils = profileUtilsProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.utils = utilsProvider.get();
    instance.contentGiftsVM = contentGiftsVMProvider.get();
    instance.youtubeSearch = youtubeSearchProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.popupModel = popupModelProvider.get();
  }
}
