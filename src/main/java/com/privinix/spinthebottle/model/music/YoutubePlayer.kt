/*
 * Drives a YouTube player page inside a WebView. The page is loaded from a raw HTML resource,
 * calls back into this object through the JavaScript bridge, and is steered by JavaScript strings
 * built here and passed to executeJS. The page's load callback sets the volume and then starts the
 * current song at the stored offset. Each state callback updates playerState and the buffering
 * flag on the video manager, and may restart playback through playOn. Volume is sent as a whole
 * percent, and muting sends 0.
 */
package com.privinix.spinthebottle.model.music

import android.content.res.Resources
import android.media.AudioManager
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.privinix.spinthebottle.BottlePreferences
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.sound.SoundManager

import java.util.Locale

class YoutubePlayer(
    private val videoManager: VideoPlayerManager,
    val soundManager: SoundManager,
    val preferences: BottlePreferences,
    resources: Resources,
) : VideoPlayer(resources) {
    override val TAG = YoutubePlayer::class.java.simpleName

    val supportedProviders = listOf(MediaProvider.YT)
    private val youtubeVideoHtmlRes = R.raw.youtube

    /**
     * Last state reported by the page. It stays NOT_STARTED until the first callback and backs
     * isPaused and isPlaying.
     */
    private var playerState = PlayerState.NOT_STARTED

    override fun addJavascriptInterface(webView: WebView, name: String) {
        webView.addJavascriptInterface(this, name)
    }

    override fun isPaused() = playerState == PlayerState.PAUSED

    override fun isPlaying() = playerState == PlayerState.PLAYING

    @JavascriptInterface
    fun load() {
        Log.d(TAG, "load")
        // JavascriptInterface methods are invoked on a WebView background thread, so the work is
        // posted to jsInterfaceHandler before it touches the player.
        jsInterfaceHandler.post {
            val volume = if (!videoManager.isMuted) {
                // Scales the volume by 100 and rounds, e.g. 0.375 gives 37.5 and rounds to 38.
                Math.round(soundManager.volume * 100)
            } else 0
            var jsQuery = String.format(Locale.ENGLISH, "setVolume(%d)", volume)
            executeJS(jsQuery)
            // Starts the current song at videoManager.seconds, with "small" as the third argument.
            jsQuery = String.format(
                Locale.ENGLISH,
                "player.loadVideoById(\"%s\", %d, \"small\");",
                videoManager.songId,
                videoManager.seconds
            )
            executeJS(jsQuery)
        }
    }

    override fun loadVideoScript(webView: WebView) {
        launchMain {
            try {
                val html = readHtml(youtubeVideoHtmlRes)
                webView.loadDataWithBaseURL("http://player.example/youtube.html", html, null, "utf-8", null)
            } catch (_: NullPointerException) {}
        }
    }

    @JavascriptInterface
    fun onPlayerStateChanged(stateInt: Int) {
        Log.d(TAG, "onPlayerStateChanged")
        jsInterfaceHandler.post {
            playerState = PlayerState.fromKey(stateInt)
            // NOT_STARTED, BUFFERING and IN_CUE count as buffering, while PLAYING, PAUSED and
            // UNKNOWN clear the flag.
            videoManager.setIsBuffering(playerState == PlayerState.BUFFERING
                    || playerState == PlayerState.NOT_STARTED
                    || playerState == PlayerState.IN_CUE)
            when (playerState) {
                // Reapplies the volume and the play flag each time the page reports playing.
                PlayerState.PLAYING -> playOn()
                PlayerState.PAUSED -> {
                    // A pause reported while the app holds full audio focus is undone by playing
                    // again.
                    if (videoManager.applicationAudioFocus == AudioManager.AUDIOFOCUS_GAIN) {
                        playOn()
                    }
                }
                else -> {}
            }
        }
    }

    override fun playOn() {
        Log.d(TAG, "playOn")
        setVolumeDirect(if (videoManager.isMuted) 0f else soundManager.volume)
        val jsQuery = String.format(
            Locale.ENGLISH, "playOn(%d, %s)",
            videoManager.seconds, preferences.isMusicEnabled && !videoManager.isMuted
        )
        executeJS(jsQuery)
    }

    override fun reset() {
        Log.d(TAG, "reset")
        super.reset()
        stopVideo()
    }

    override fun setVolumeDirect(volume: Float) {
        Log.d(TAG, "setVolumeDirect")
        val volumeInt = Math.round(volume * 100)
        val jsQuery = String.format(Locale.ENGLISH, "setVolume(%d)", volumeInt)
        executeJS(jsQuery)
    }

    override fun stopVideo() {
        Log.d(TAG, "stopVideo")
        executeJS("stop();")
    }

    override fun tryResume(): Boolean {
        // Resumes only if the stored position is within the clamped duration, e.g. seconds 120
        // with a clamped duration of 90 returns false without playing.
        if (preferences.isMusicEnabled && videoManager.seconds <= videoManager.durationSecClamped) {
            play()
            return true
        }
        return false
    }

    private enum class PlayerState(val key: Int) {
        NOT_STARTED(-1),
        PLAYING(1),
        PAUSED(2),
        BUFFERING(3),
        IN_CUE(5),
        UNKNOWN(-999);

        companion object {
            private val map = values().associateBy { it.key }
            /**
             * Any key not in the table, such as 0, maps to UNKNOWN instead of throwing.
             */
            fun fromKey(key: Int): PlayerState = map[key] ?: UNKNOWN
        }
    }
}
