/*
 * Base class for items that move the user to another table; subclasses supply the photo, the text
 * and the request to send. onChange sends that request, switches to the waiting screen, and then
 * tears down local game state: sounds, the audio, YouTube and preview players, gifts, open
 * content, popups and game data. Its dependencies are lateinit fields that this class never
 * injects itself, so they must be set before onChange runs or access throws.
 */
package com.privinix.spinthebottle.api.data

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.model.AudioPlayer
import com.privinix.spinthebottle.model.MusicPreviewPlayer
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.YoutubePlayer
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.gift.GiftsModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.utils.MediaUtils

import javax.inject.Inject

abstract class ChangeGameItem {

    @Transient @Inject
    lateinit var api: ApiManager
    @Transient @Inject
    lateinit var navigation: NavigationModel

    @Transient @Inject
    lateinit var soundManager: SoundManager
    @Transient @Inject
    lateinit var audioPlayer: AudioPlayer
    @Transient @Inject
    lateinit var youtubePlayer: YoutubePlayer
    @Transient @Inject
    lateinit var previewPlayer: MusicPreviewPlayer
    @Transient @Inject
    lateinit var contentModel: ContentModel
    @Transient @Inject
    lateinit var popupModel: PopupModel
    @Transient @Inject
    lateinit var gifts: GiftsModel
    @Transient @Inject
    lateinit var mediaUtils: MediaUtils
    @Transient @Inject
    lateinit var gameData: GameData

    abstract fun getUserPhoto(): String

    abstract fun getText(): CharSequence

    /**
     * The request is sent before the local teardown. Each player is reset before it is released.
     */
    fun onChange() {
        api.send(getChangeTableRequest())
        navigation.screen = NavigationModel.Screen.WAITING

        soundManager.stopGameSounds()
        audioPlayer.reset()
        audioPlayer.release()
        youtubePlayer.reset()
        youtubePlayer.release()
        previewPlayer.reset()
        previewPlayer.release()
        gifts.reset()
        contentModel.content = null
        popupModel.cancelPopups()

        gameData.clearData(18)
    }

    /**
     * Built by the subclass and sent as-is by onChange.
     */
    abstract fun getChangeTableRequest(): BaseData

}
