/*
 * Model of the music choice popup, which shows only song search results. When the view is prepared
 * it sets the title, ties the progress indicator to the search state and fills the list through a
 * MediaAdapter fed by the same two observables. clear closes all three players when the popup goes
 * away.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.MediaAdapter
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.databinding.PopupMusicChoiceBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.content.MusicSearch
import com.privinix.spinthebottle.model.music.AudioPlayer
import com.privinix.spinthebottle.model.music.MusicPreviewPlayer
import com.privinix.spinthebottle.model.music.VideoPlayerManager
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import kotlinx.coroutines.CoroutineScope

/**
 * The music popup for a provider without song folders (MediaUtils.showSongs): only the search
 * list of MusicFullModel, with its search field and progress.
 */
class MusicDialogModel(
    popupModel: PopupModel,
    private val musicSearch: MusicSearch,
    private val previewPlayer: MusicPreviewPlayer,
    private val gameData: GameData,
    private val assets: Assets,
    private val social: SocialManager,
    private val utils: Utils,
    private val res: Resources,
    private val musicTabsModel: MusicTabsModel,
    private val audioPlayer: AudioPlayer,
    private val videoPlayerManager: VideoPlayerManager
) : BindingPopupViewModel<PopupMusicChoiceBinding>(popupModel) {
    override val popup = PopupModel.Popup.MUSIC

    override val layoutRes = R.layout.popup_music_choice
    override val layoutId = R.id.music_choice_popup

    /**
     * The audio, video and preview players each receive onMusicClosed, in that order.
     */
    override fun clear() {
        audioPlayer.onMusicClosed()
        videoPlayerManager.onMusicClosed()
        previewPlayer.onMusicClosed()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        // Only navigation to the game screen removes this popup; moving to any other screen keeps
        // it.
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupMusicChoiceBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.title.text = assets.getText(MusicTabsModel.TITLES[3])

        val songs = gameData.observeDataNotEmpty<List<MediaInfo>>(GameData.SEARCH_SONGS)
        val searchProgress = gameData.observeDataNotEmpty<Any>(GameData.MUSIC_SEARCH_PROGRESS)
        // The progress indicator shows when MUSIC_SEARCH_PROGRESS publishes and hides when
        // SEARCH_SONGS publishes results, so whichever of the two arrives last decides its
        // visibility.
        searchProgress.subscribe { bind.progress.visibility = View.VISIBLE }
        songs.subscribe { bind.progress.visibility = View.GONE }

        bind.list.layoutManager = LinearLayoutManager(bind.root.context)
        // The adapter receives the same songs and progress observables as the indicator above,
        // plus the search and preview player for its rows.
        bind.list.adapter = MediaAdapter(res, R.layout.song_item, 281, musicSearch, previewPlayer, songs, searchProgress)
        // Gives the layout's expressions access to this model.
        bind.model = this
    }
}
