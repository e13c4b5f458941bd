/*
 * Populates a ChangeGameHistoryItem with thirteen dependencies from Dagger providers. These are
 * the same eleven inherited fields the friend entry receives, plus assets and context, which the
 * history entry uses for its localized text and its styled id. The providers are stored once, by
 * the constructor or by the create factory. Each injectMembers call then asks every provider for a
 * value and writes it directly into a field.
 */
package com.privinix.spinthebottle.api.data;

import android.content.Context;

import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.MediaUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGameHistoryItem_MembersInjector implements MembersInjector<ChangeGameHistoryItem> {
    /**
     * The providers are final and never replaced, so one injector always wires from the same
     * sources.
     */
    private final Provider<ApiManager> apiProvider;
    private final Provider<NavigationModel> navigationProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<GiftsModel> giftsProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<YoutubePlayer> youtubePlayerProvider;
    private final Provider<MusicPreviewPlayer> previewPlayerProvider;
    private final Provider<ContentModel> contentModelProvider;
    private final Provider<PopupModel> popupModelProvider;
    private final Provider<GameData> gameDataProvider;
    private final Provider<MediaUtils> mediaUtilsProvider;
    /**
     * Supplies the Assets from which getText reads the random-table label and the room title.
     */
    private final Provider<Assets> assetsProvider;
    /**
     * Supplies the Context for the TextAppearanceSpan on the table id.
     */
    private final Provider<Context> contextProvider;

    /**
     * Every parameter is a Provider of a distinct type, so a wrong argument order fails at compile
     * time rather than wiring the wrong object.
     */
    public ChangeGameHistoryItem_MembersInjector(
            Provider<ApiManager> apiProvider, Provider<NavigationModel> navigationProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<GiftsModel> giftsProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<YoutubePlayer> youtubePlayerProvider,
            Provider<MusicPreviewPlayer> previewPlayerProvider,
            Provider<ContentModel> contentModelProvider,
            Provider<PopupModel> popupModelProvider, Provider<GameData> gameDataProvider,
            Provider<MediaUtils> mediaUtilsProvider, Provider<Assets> assetsProvider,
            Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.navigationProvider = navigationProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.giftsProvider = giftsProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.youtubePlayerProvider = youtubePlayerProvider;
        this.previewPlayerProvider = previewPlayerProvider;
        this.contentModelProvider = contentModelProvider;
        this.popupModelProvider = popupModelProvider;
        this.gameDataProvider = gameDataProvider;
        this.mediaUtilsProvider = mediaUtilsProvider;
        this.assetsProvider = assetsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory that mirrors the constructor's parameter order; it builds a new injector on
     * every call and holds no state of its own.
     */
    public static MembersInjector<ChangeGameHistoryItem> create(Provider<ApiManager> apiProvider,
                                                                Provider<NavigationModel> navigationProvider,
                                                                Provider<SoundManager> soundManagerProvider,
                                                                Provider<GiftsModel> giftsProvider,
                                                                Provider<AudioPlayer> audioPlayerProvider,
                                                                Provider<YoutubePlayer> youtubePlayerProvider,
                                                                Provider<MusicPreviewPlayer> previewPlayerProvider,
                                                                Provider<ContentModel> contentModelProvider,
                                                                Provider<PopupModel> popupModelProvider,
                                                                Provider<GameData> gameDataProvider,
                                                                Provider<MediaUtils> mediaUtilsProvider,
                                                                Provider<Assets> assetsProvider,
                                                                Provider<Context> contextProvider) {
        return new ChangeGameHistoryItem_MembersInjector(apiProvider, navigationProvider,
                soundManagerProvider, giftsProvider, audioPlayerProvider, youtubePlayerProvider,
                previewPlayerProvider, contentModelProvider, popupModelProvider, gameDataProvider,
                mediaUtilsProvider, assetsProvider, contextProvider);
    }

    @Override
    public void injectMembers(ChangeGameHistoryItem instance) {
        // Rejecting null first means no provider runs for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes go straight to fields, so every injected field must be visible from this package,
        // including the inherited ones.
        instance.api = apiProvider.get();
        instance.navigation = navigationProvider.get();
        instance.soundManager = soundManagerProvider.get();
        instance.gifts = giftsProvider.get();
        instance.audioPlayer = audioPlayerProvider.get();
        instance.youtubePlayer = youtubePlayerProvider.get();
        instance.previewPlayer = previewPlayerProvider.get();
        instance.contentModel = contentModelProvider.get();
        instance.popupModel = popupModelProvider.get();
        instance.gameData = gameDataProvider.get();
        instance.mediaUtils = mediaUtilsProvider.get();
        // assets and context are filled after the inherited fields; if any get throws, the fields
        // above are already set and the rest keep their previous values.
        instance.assets = assetsProvider.get();
        instance.context = contextProvider.get();
    }
}
