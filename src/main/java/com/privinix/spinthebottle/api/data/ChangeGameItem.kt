/*
 * Base class for items that move the user to another table; subclasses supply the photo, the text
 * and the request to send. onChange sends that request, switches to the waiting screen, and then
 * tears down local game state: sounds, the audio, YouTube and preview players, gifts, open
 * content, popups and game data. Its dependencies come from bottleApp, which must be set before
 * onChange runs or access throws.
 */
package com.privinix.spinthebottle.api.data

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo
import com.privinix.spinthebottle.model.NavigationModel

abstract class ChangeGameItem {

    /**
     * The app, set on every item when the message is read; the models come from it.
     */
    @Transient
    lateinit var bottleApp: Bottle

    private val api get() = bottleApp.api
    private val navigation get() = bottleApp.navigationModel
    private val soundManager get() = bottleApp.soundManager
    private val audioPlayer get() = bottleApp.audioPlayer
    private val youtubePlayer get() = bottleApp.videoPlayerManager
    private val previewPlayer get() = bottleApp.previewPlayer
    private val contentModel get() = bottleApp.contentModel
    private val popupModel get() = bottleApp.popupModel
    private val gifts get() = bottleApp.giftsModel
    private val gameData get() = bottleApp.gameData

    abstract fun getUserPhoto(): String

    abstract fun getText(): CharSequence

    abstract val game_id: Int

    abstract var kicked: KickoutKickedUserInfo?

    abstract fun getMen(): Int

    abstract fun getWomen(): Int

    /**
     * The bottle shown in place of a missing photo; null when the item has none.
     */
    abstract fun getBottle(): String?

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
