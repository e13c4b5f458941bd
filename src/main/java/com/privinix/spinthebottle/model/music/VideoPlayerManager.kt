/*
 * Routes video playback to one of three players, chosen on each access from the provider of the
 * current videoData. Playback, release, volume, stop and resume calls are passed to that player
 * and do nothing when no player matches. The manager also follows the app's audio focus, keeps the
 * latest value for the players to read, and restarts a paused player when focus is gained.
 */
package com.privinix.spinthebottle.model.music

import android.media.AudioManager
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.MusicGameMessage
import com.privinix.spinthebottle.api.media.MediaProvider

class VideoPlayerManager(bottle: Bottle) : MediaPlayerModel(bottle) {

    private val vkVideoPlayer: VkVideoPlayer = VkVideoPlayer(this, bottle)
    private val youtubePlayer: YoutubePlayer = YoutubePlayer(this, bottle.soundManager,
        bottle.preferences, bottle.resources)
    private val okVideoPlayer: OkVideoPlayer = OkVideoPlayer(this, bottle.soundManager,
        bottle.preferences, bottle.resources)

    /**
     * Holds the latest audio-focus value from the sound manager; it stays 0 until the first value
     * arrives, and VkVideoPlayer reads it when the page reports a pause.
     */
    var applicationAudioFocus = 0
    override val supportedProviders = vkVideoPlayer.supportedProviders + youtubePlayer.supportedProviders + okVideoPlayer.supportedProviders
    val provider: MediaProvider?
        get() = videoData?.provider
    /**
     * VV, YT and OK each map to their own player; every other provider, or no videoData, gives
     * null.
     */
    val currentPlayer: VideoPlayer?
        get() {
            return when (provider) {
                MediaProvider.VV -> vkVideoPlayer
                MediaProvider.YT -> youtubePlayer
                MediaProvider.OK -> okVideoPlayer
                MediaProvider.CZ, MediaProvider.MM, MediaProvider.VK, MediaProvider.UNKNOWN, null -> null
            }
        }

    override fun postInit() {
        super.postInit()
        bottle.soundManager.observeAudioFocus().subscribe {
            applicationAudioFocus = it
            // Only a gain of focus acts, and only on a player that reports itself paused; a player
            // that is playing or stopped is left alone.
            if (it == AudioManager.AUDIOFOCUS_GAIN) {
                currentPlayer?.let {
                    if (it.isPaused()) {
                        currentPlayer?.playOn()
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        bottle.contentUtils.showVideoContent()
    }

    override fun onGameMusic(message: MusicGameMessage): Boolean {
        if (super.onGameMusic(message)) {
            // Buffering is shown only when the base class accepts the message; VkVideoPlayer
            // clears it once the page reports a state past UNSTARTED.
            setIsBuffering(true)
            return true
        }
        return false
    }

    override fun onMusicEnabledChange(enabled: Boolean) {
        if (enabled) {
            this.notifyChange()
        } else {
            this.stopVideo()
        }
    }

    override fun play() {
        currentPlayer?.play()
    }

    override fun release() {
        currentPlayer?.release()
    }

    override fun reset() {
        // Stopping comes before the base reset so it reaches the player chosen by the current
        // videoData.
        stopVideo()
        super.reset()
    }

    override fun setVolumeDirect(volume: Float) {
        currentPlayer?.setVolumeDirect(volume)
    }

    fun stopVideo() {
        currentPlayer?.stopVideo()
    }

    override fun tryResume(): Boolean {
        // With no matching player this reports true.
        return currentPlayer?.tryResume() ?: true
    }
}
