/*
 * Drives VK video playback inside a WebView page loaded from a raw HTML resource. The page calls
 * back the JavascriptInterface methods with JSON state strings, which update playerState. Commands
 * go to the page as JavaScript through executeJS. Android runs these callbacks off the main
 * thread, so work that touches the manager or the page is posted to jsInterfaceHandler. Volume,
 * position and mute come from the shared VideoPlayerManager and sound manager.
 */
package com.privinix.spinthebottle.model.music

import android.media.AudioManager
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.popup.VideoIssueDialogModel
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.util.Locale

/**
 * @brief MediaPlayer for VK videos
 */
class VkVideoPlayer(
    private val videoManager: VideoPlayerManager,
    bottle: Bottle,
) : VideoPlayer(bottle.resources) {
    /**
     * Maps the page's state strings to values; any string not listed becomes UNKNOWN.
     */
    private enum class PlayerState(val key: String) {
        UNINITED("uninited"),
        UNSTARTED("unstarted"),
        PLAYING("playing"),
        PAUSED("paused"),
        ENDED("ended"),
        ERROR("error"),
        UNKNOWN("unknown");

        companion object {
            private val map: Map<String, PlayerState> = values().associateBy { it.key }

            fun fromKey(key: String): PlayerState {
                return map[key] ?: UNKNOWN
            }
        }
    }

    override val TAG = "VkVideoPlayer"

    private val soundManager by lazy { bottle.soundManager }
    private val preferences by lazy { bottle.preferences }
    private val assets by lazy { bottle.assets }
    private val popupModel by lazy { bottle.popupModel }

    val supportedProviders: List<MediaProvider> = listOf(MediaProvider.VV)

    /**
     * Starts as UNKNOWN, so isPlaying and isPaused both return false until the page reports a
     * state.
     */
    private var playerState = PlayerState.UNKNOWN

    override fun isPlaying() = playerState == PlayerState.PLAYING
    override fun isPaused() = playerState == PlayerState.PAUSED

    @JavascriptInterface
    fun inited(stateJSON: String?) {
        // A null argument is parsed as an empty JSON object.
        val state = JSONObject(stateJSON ?: "{}")
        Log.d(TAG, "YoutubePlayer.inited(): $state")
        playerState = PlayerState.fromKey(state.getString("state"))
        // A video that has loaded but not started is told to play at once.
        if (playerState == PlayerState.UNSTARTED) {
            playOn()
        }
    }

    @JavascriptInterface
    fun load() {
        Log.d(TAG, "load")
        jsInterfaceHandler.post {
            // The float volume is rounded to an int for the page, so 37.6 is sent as
            // setVolume(38); muted always sends 0.
            val volume = if (videoManager.isMuted) 0 else Math.round(soundManager.volume)
            executeJS(String.format(Locale.ENGLISH, "setVolume(%d)", volume))
            // The song id is quoted as a JSON string literal, so id 123 at 45 seconds sends
            // loadVideoById("123", 45);
            executeJS(
                String.format(
                    Locale.ENGLISH, "loadVideoById(%s, %d);",
                    JSONObject.quote(videoManager.songId.toString()), videoManager.seconds
                )
            )
        }
    }

    @JavascriptInterface
    fun loadError() {
        Log.d(TAG, "loadError")
        VideoIssueDialogModel(assets, popupModel).show()
    }

    override fun loadVideoScript(webView: WebView) {
        launchMain {
            try {
                val html = readHtml(R.raw.vk_video)
                webView.loadDataWithBaseURL("http://player.example/youtube.html", html, null, "utf-8", null)
            } catch (npe: NullPointerException) {
                Log.e(TAG, "error", npe)
            }
        }
    }

    @JavascriptInterface
    fun onPlayerStateChanged(stateJSON: String?) {
        val event = JSONObject(stateJSON ?: "{}")
        Log.d(TAG, "YoutubePlayer.onPlayerStateChanged(): $event")
        // A missing or unreadable state key falls back to UNKNOWN instead of throwing.
        playerState = PlayerState.fromKey(
            runCatching { event.getString("state") }.getOrDefault(PlayerState.UNKNOWN.key)
        )
        jsInterfaceHandler.post {
            // Buffering is true only for UNINITED and UNSTARTED; every other state clears it.
            videoManager.setIsBuffering(playerState == PlayerState.UNINITED || playerState == PlayerState.UNSTARTED)
            when (playerState) {
                // A pause reported while the app holds audio focus is resumed at once.
                PlayerState.PAUSED -> if (videoManager.applicationAudioFocus == AudioManager.AUDIOFOCUS_GAIN) {
                    playOn()
                }
                else -> Unit
            }
        }
    }

    override fun play() {
        // Posts a pause to the page before the base play logic runs.
        pause()
        super.play()
    }

    override fun playOn() {
        Log.d(TAG, "playOn")
        jsInterfaceHandler.post {
            setVolumeDirect(if (videoManager.isMuted) 0f else soundManager.volume)
            // The second argument is true only when music is enabled and not muted; at 30 seconds
            // that sends playOn(30, true).
            executeJS("playOn(" + videoManager.seconds + ", " + (preferences.isMusicEnabled && !videoManager.isMuted) + ")")
        }
    }

    override fun setVolumeDirect(volume: Float) {
        Log.d(TAG, "setVolumeDirect($volume)")
        executeJS(String.format(Locale.ENGLISH, "setVolume(%d)", Math.round(volume)))
    }

    override fun stopVideo() {
        Log.d(TAG, "stopVideo")
        executeJS("stop();")
    }

    /**
     * Returns true as soon as the delayed play is scheduled, before it runs; play happens one
     * second later on the main thread.
     */
    override fun tryResume(): Boolean {
        if (preferences.isMusicEnabled) {
            // Resume applies only while the saved position is within the clamped duration.
            if (videoManager.seconds <= videoManager.durationSecClamped) {
                launchMain {
                    delay(1000)
                    play()
                }
                return true
            }
        }
        return false
    }

    private fun pause() {
        jsInterfaceHandler.post { executeJS("pause();") }
    }

    override fun addJavascriptInterface(webView: WebView, name: String) {
        // Exposes this object to the page under the given name; only methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, name)
    }
}
