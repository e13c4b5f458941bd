/*
 * Fills eighteen dependency fields of an existing GameModel, covering networking, physics, sound
 * and music players, analytics and the image cache, using Providers captured at construction.
 * Callers build it with the constructor or the static create method and then call injectMembers
 * for each GameModel. Each call asks every provider for a value and writes it straight into the
 * field. OwnUserInfo, PlayerModels and KissModel are declared @Singleton in GameModule, so for
 * those bindings repeated injection hands out the same instances.
 */
package com.privinix.spinthebottle.model.game;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.TimeUtils;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.ImageCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One Provider per injected field; some fields take names that differ from their provider, such as
 * players from playersProvider and previewPlayer from previewPlayerProvider.
 */
public final class GameModel_MembersInjector implements MembersInjector<GameModel> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<PhysicalModel> physicalModelProvider;

  private final Provider<OwnUserInfo> ownUserInfoProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<PlayerModels> playersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<StoreHeartModel> storeHeartModelProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<YoutubePlayer> youtubePlayerProvider;

  private final Provider<MusicPreviewPlayer> previewPlayerProvider;

  private final Provider<GameData> gameDataProvider;

  private final Provider<TimeUtils> timeUtilsProvider;

  private final Provider<KissModel> kissModelProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<PlayerHolder> playerHolderProvider;

  private final Provider<ImageCache> imageCacheProvider;

  /**
   * Only stores the eighteen providers and calls none of them, so constructing the injector has no
   * cost beyond keeping the references.
   */
  public GameModel_MembersInjector(Provider<ApiManager> apiProvider,
      Provider<PhysicalModel> physicalModelProvider, Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Assets> assetsProvider, Provider<PlayerModels> playersProvider,
      Provider<Context> contextProvider, Provider<SoundManager> soundManagerProvider,
      Provider<Tracker> trackerProvider, Provider<StoreHeartModel> storeHeartModelProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<YoutubePlayer> youtubePlayerProvider,
      Provider<MusicPreviewPlayer> previewPlayerProvider, Provider<GameData> gameDataProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<KissModel> kissModelProvider,
      Provider<PopupModel> popupModelProvider, Provider<PlayerHolder> playerHolderProvider,
      Provider<ImageCache> imageCacheProvider) {
    this.apiProvider = apiProvider;
    this.physicalModelProvider = physicalModelProvider;
    this.ownUserInfoProvider = ownUserInfoProvider;
    this.assetsProvider = assetsProvider;
    this.playersProvider = playersProvider;
    this.contextProvider = contextProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.trackerProvider = trackerProvider;
    this.storeHeartModelProvider = storeHeartModelProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.youtubePlayerProvider = youtubePlayerProvider;
    this.previewPlayerProvider = previewPlayerProvider;
    this.gameDataProvider = gameDataProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.kissModelProvider = kissModelProvider;
    this.popupModelProvider = popupModelProvider;
    this.playerHolderProvider = playerHolderProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and exposes the result only through the
   * MembersInjector interface.
   */
  public static MembersInjector<GameModel> create(Provider<ApiManager> apiProvider,
      Provider<PhysicalModel> physicalModelProvider, Provider<OwnUserInfo> ownUserInfoProvider,
      Provider<Assets> assetsProvider, Provider<PlayerModels> playersProvider,
      Provider<Context> contextProvider, Provider<SoundManager> soundManagerProvider,
      Provider<Tracker> trackerProvider, Provider<StoreHeartModel> storeHeartModelProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<YoutubePlayer> youtubePlayerProvider,
      Provider<MusicPreviewPlayer> previewPlayerProvider, Provider<GameData> gameDataProvider,
      Provider<TimeUtils> timeUtilsProvider, Provider<KissModel> kissModelProvider,
      Provider<PopupModel> popupModelProvider, Provider<PlayerHolder> playerHolderProvider,
      Provider<ImageCache> imageCacheProvider) {
    return new GameModel_MembersInjector(apiProvider, physicalModelProvider, ownUserInfoProvider, assetsProvider, playersProvider, contextProvider, soundManagerProvider, trackerProvider, storeHeartModelProvider, audioPlayerProvider, youtubePlayerProvider, previewPlayerProvider, gameDataProvider, timeUtilsProvider, kissModelProvider, popupModelProvider, playerHolderProvider, imageCacheProvider);
  }

  @Override
  public void injectMembers(GameModel instance) {
    // Null targets fail fast, before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order by direct assignment, so they must be visible within
    // this package and not final. An exception from one provider leaves the earlier fields
    // assigned and the rest at their previous values.
    instance.api = apiProvider.get();
    instance.physicalModel = physicalModelProvider.get();
    instance.ownUserInfo = ownUserInfoProvider.get();
    instance.assets = assetsProvider.get();
    instance.players = playersProvider.get();
    instance.context = contextProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.storeHeartModel = storeHeartModelProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.youtubePlayer = youtubePlayerProvider.get();
    instance.previewPlayer = previewPlayerProvider.get();
    // GameModel receives the same GameData type that GameFSM and ProfileModel receive; whether
    // they share one instance depends on the scope of the GameData binding.
    instance.gameData = gameDataProvider.get();
    instance.timeUtils = timeUtilsProvider.get();
    instance.kissModel = kissModelProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.playerHolder = playerHolderProvider.get();
    // The Picasso ImageCache is the last field set, so it keeps its previous value if any earlier
    // provider throws.
    instance.imageCache = imageCacheProvider.get();
  }
}
