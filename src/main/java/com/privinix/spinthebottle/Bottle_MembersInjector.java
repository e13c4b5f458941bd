/*
 * Fills the injectable fields of an existing Bottle object from twenty-six providers. A caller
 * builds the injector once, through create or the constructor, and the injector only stores the
 * providers it is given. Each later injectMembers call asks every provider for a value and writes
 * it into the matching Bottle field, so the object must already exist and its fields must be
 * reachable from this package. The providers are the injector's only state; they are final and
 * shared by every Bottle passed in, so one injector can serve many instances.
 */
package com.privinix.spinthebottle;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.MetaDataService;
import com.privinix.spinthebottle.iab.IabHelper;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.ProfileModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.BankModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * It never constructs a Bottle; it only assigns fields on an instance the caller already holds.
 */
public final class Bottle_MembersInjector implements MembersInjector<Bottle> {
  /**
   * Like every provider field below, it is set once in the constructor and read only inside
   * injectMembers.
   */
  private final Provider<Utils> utilsProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  /**
   * Its value lands in the Bottle field named dataService, so provider names and field names do
   * not always match; injectMembers is the place that pairs them.
   */
  private final Provider<MetaDataService> dataServiceProvider;

  private final Provider<BottleState> bottleStateProvider;

  private final Provider<BottlePreferences> preferencesProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<ApiManager> apiProvider;

  private final Provider<GameModel> gameModelProvider;

  private final Provider<ProfileModel> profileModelProvider;

  private final Provider<GiftsModel> giftsModelProvider;

  private final Provider<ChatModel> chatModelProvider;

  /**
   * This provider is read twice per injection, once for socialManager and once for social, so its
   * get runs two times for each Bottle.
   */
  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<YoutubePlayer> youtubePlayerProvider;

  /**
   * The full package name pins this field to the Lifecycle type in this package rather than to any
   * other class of that name.
   */
  private final Provider<com.privinix.spinthebottle.Lifecycle> lifecycleProvider;

  private final Provider<ResourcesCache> resourcesCacheProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<ContentModel> contentModelProvider;

  private final Provider<NavigationModel> navigationModelProvider;

  private final Provider<MusicPreviewPlayer> previewPlayerProvider;

  private final Provider<BankModel> bankModelProvider;

  private final Provider<com.squareup.picasso.ImageCache> imageCacheProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   * Every parameter has a distinct type, so passing them out of order fails to compile instead of
   * mixing up dependencies. Null providers are not checked here; a null one only surfaces as a
   * NullPointerException when injectMembers reaches its get call.
   */
  public Bottle_MembersInjector(
      Provider<Utils> utilsProvider, 
      Provider<Assets> assetsProvider, 
      Provider<PhysicalModel> physicalModelProvider, 
      Provider<MetaDataService> dataServiceProvider, 
      Provider<BottleState> bottleStateProvider, 
      Provider<BottlePreferences> preferencesProvider, 
      Provider<PopupModel> popupModelProvider, 
      Provider<IabHelper> iabHelperProvider, 
      Provider<ApiManager> apiProvider, 
      Provider<GameModel> gameModelProvider, 
      Provider<ProfileModel> profileModelProvider, 
      Provider<GiftsModel> giftsModelProvider, 
      Provider<ChatModel> chatModelProvider, 
      Provider<SocialManager> socialManagerProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<YoutubePlayer> youtubePlayerProvider, 
      Provider<com.privinix.spinthebottle.Lifecycle> lifecycleProvider, 
      Provider<ResourcesCache> resourcesCacheProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<AudioPlayer> audioPlayerProvider, 
      Provider<ContentModel> contentModelProvider, 
      Provider<NavigationModel> navigationModelProvider, 
      Provider<MusicPreviewPlayer> previewPlayerProvider, 
      Provider<BankModel> bankModelProvider, 
      Provider<com.squareup.picasso.ImageCache> imageCacheProvider) {  
    this.utilsProvider = utilsProvider;
    this.assetsProvider = assetsProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.bottleStateProvider = bottleStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.popupModelProvider = popupModelProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.apiProvider = apiProvider;
    this.gameModelProvider = gameModelProvider;
    this.profileModelProvider = profileModelProvider;
    this.giftsModelProvider = giftsModelProvider;
    this.chatModelProvider = chatModelProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.youtubePlayerProvider = youtubePlayerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.resourcesCacheProvider = resourcesCacheProvider;
    this.gsonProvider = gsonProvider;
    this.gameDataProvider = gameDataProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.contentModelProvider = contentModelProvider;
    this.navigationModelProvider = navigationModelProvider;
    this.previewPlayerProvider = previewPlayerProvider;
    this.bankModelProvider = bankModelProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  /**
   * Returns exactly what the constructor would build, with the arguments passed straight through
   * in the same order. The result is typed as the MembersInjector interface, so callers depend
   * only on that contract.
   */
  public static MembersInjector<Bottle> create(
      Provider<Utils> utilsProvider, 
      Provider<Assets> assetsProvider, 
      Provider<PhysicalModel> physicalModelProvider, 
      Provider<MetaDataService> dataServiceProvider, 
      Provider<BottleState> bottleStateProvider, 
      Provider<BottlePreferences> preferencesProvider, 
      Provider<PopupModel> popupModelProvider, 
      Provider<IabHelper> iabHelperProvider, 
      Provider<ApiManager> apiProvider, 
      Provider<GameModel> gameModelProvider, 
      Provider<ProfileModel> profileModelProvider, 
      Provider<GiftsModel> giftsModelProvider, 
      Provider<ChatModel> chatModelProvider, 
      Provider<SocialManager> socialManagerProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<YoutubePlayer> youtubePlayerProvider, 
      Provider<com.privinix.spinthebottle.Lifecycle> lifecycleProvider, 
      Provider<ResourcesCache> resourcesCacheProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<GameData> gameDataProvider, 
      Provider<AudioPlayer> audioPlayerProvider, 
      Provider<ContentModel> contentModelProvider, 
      Provider<NavigationModel> navigationModelProvider, 
      Provider<MusicPreviewPlayer> previewPlayerProvider, 
      Provider<BankModel> bankModelProvider, 
      Provider<com.squareup.picasso.ImageCache> imageCacheProvider) {  
    return new Bottle_MembersInjector(
        utilsProvider, 
        assetsProvider, 
        physicalModelProvider, 
        dataServiceProvider, 
        bottleStateProvider, 
        preferencesProvider, 
        popupModelProvider, 
        iabHelperProvider, 
        apiProvider, 
        gameModelProvider, 
        profileModelProvider, 
        giftsModelProvider, 
        chatModelProvider, 
        socialManagerProvider, 
        soundManagerProvider, 
        youtubePlayerProvider, 
        lifecycleProvider, 
        resourcesCacheProvider, 
        gsonProvider, 
        gameDataProvider, 
        audioPlayerProvider, 
        contentModelProvider, 
        navigationModelProvider, 
        previewPlayerProvider, 
        bankModelProvider, 
        imageCacheProvider);
  }

  /**
   * Every call repeats all twenty-six get calls, so injecting the same Bottle twice replaces each
   * field with whatever the providers return at that moment. If one provider's get throws, the
   * fields assigned above it stay set and the fields below keep their earlier values.
   */
  @Override
  public void injectMembers(Bottle instance) {
    // Rejects null before any provider runs, so a null instance never causes a dependency to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked top to bottom. Whether get returns one shared object or a new one each
    // time is decided by the provider passed in, not by this method.
    instance.utils = utilsProvider.get();
    instance.assets = assetsProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.dataService = dataServiceProvider.get();
    instance.bottleState = bottleStateProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.iabHelper = iabHelperProvider.get();
    instance.api = apiProvider.get();
    instance.gameModel = gameModelProvider.get();
    instance.profileModel = profileModelProvider.get();
    instance.giftsModel = giftsModelProvider.get();
    instance.chatModel = chatModelProvider.get();
    instance.socialManager = socialManagerProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.youtubePlayer = youtubePlayerProvider.get();
    instance.lifecycle = lifecycleProvider.get();
    instance.resourcesCache = resourcesCacheProvider.get();
    instance.gson = gsonProvider.get();
    // This uses the same provider as socialManager above. The two fields hold the same object only
    // if that provider returns a shared instance; otherwise they hold two separate objects.
    instance.social = socialManagerProvider.get();
    instance.gameData = gameDataProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.contentModel = contentModelProvider.get();
    instance.navigationModel = navigationModelProvider.get();
    instance.previewPlayer = previewPlayerProvider.get();
    instance.bankModel = bankModelProvider.get();
    instance.imageCache = imageCacheProvider.get();
  }
}
