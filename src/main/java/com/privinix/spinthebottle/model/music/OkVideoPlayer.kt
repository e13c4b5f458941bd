/*
 * Plays an ok.ru video embed inside a WebView and keeps a local play state in step with messages
 * the embed sends. loadVideoScript loads a page whose script creates the iframe and forwards ok.ru
 * postMessage events to onPlayerStateChanged through the object registered by
 * addJavascriptInterface. The page calls that object as jsInterface, so it must be registered
 * under that name. onPlayerStateChanged maps each event to playerState, reports buffering to the
 * VideoPlayerManager and retries playback. Commands go the other way: playOn, setVolumeDirect and
 * stopVideo post JavaScript calls to the main-thread handler, and executeJS runs them in the
 * attached WebView.
 */
package com.privinix.spinthebottle.model.music

import android.content.res.Resources
import android.media.AudioManager
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.privinix.spinthebottle.BottlePreferences
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.sound.SoundManager
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.net.URI

class OkVideoPlayer(
    private val videoManager: VideoPlayerManager,
    val soundManager: SoundManager,
    val preferences: BottlePreferences,
    resources: Resources
) : VideoPlayer(resources) {
    override val TAG: String = OkVideoPlayer::class.java.simpleName
    val supportedProviders = listOf(MediaProvider.OK)

    /**
     * Written only by onPlayerStateChanged and read by isPlaying, isPaused and playWhenReady; it
     * stays UNKNOWN until the embed sends its first event.
     */
    private var playerState = PlayerState.UNKNOWN

    enum class PlayerState(val state: String) {
        INITED("inited"),
        PAUSED("paused"),
        PLAYING("playing"),
        UNKNOWN("unknown")
    }

    /**
     * Each event string is matched against the "event" field of an embed message; IFRAME_LODADED
     * matches "inited".
     */
    enum class PlayerEvent(val event: String) {
        IFRAME_LODADED("inited"),
        AUTOPLAY("autoplay"),
        STARTED("started"),
        REWOUND("rewound"),
        PAUSED("paused"),
        VOLUMECHANGE("volumechange"),
        TIMEUPDATE("timeupdate"),
        UNKNOWN("unknown");

        companion object {
            fun fromEvent(event: String): PlayerEvent {
                // Returns the first constant whose string equals the input; any string with no
                // match, such as "seeked", gives UNKNOWN.
                return PlayerEvent.values().find { it.event == event } ?: PlayerEvent.UNKNOWN
            }
        }
    }

    /**
     * Builds the page around the embed; Kotlin fills in id, quoted as a JavaScript string, and the
     * start offset t, while ${'$'} escapes JavaScript template expressions.
     */
    private fun getHtml(id: String, t: Long) = """
            <!DOCTYPE html>
            <html>

              <head>
                <style type="text/css">
                  body { background-color: black; height: 100%; width: 100%; margin: 0; padding: 0; }
                </style>
              </head>

              <body>
                <script>
                  var player = null;
                  var iframe = null;
                  var currentTime = 0;

                  window.onload = () => {

                    window.addEventListener('message', onPlayerStateChanged, false)

                    // created programmatically because IDK how to set viewport size correctly
                    iframe = document.createElement('iframe');
                    iframe.id = "player_iframe";
                    iframe.src = `https://ok.ru/videoembed/${'$'}{${JSONObject.quote(id)}}?autoplay=0&nochat=1&fromTime=$t`;

                    const minOkHeight = 206;
                    const scale = window.innerHeight / minOkHeight;
                    iframe.style.width = `${'$'}{window.innerWidth / scale}px`;
                    iframe.style.height = `${'$'}{minOkHeight}px`;
                    iframe.style.transform = `scale(${'$'}{scale}, ${'$'}{scale}) translateY(-2px)`;
                    iframe.style.transformOrigin = 'left top';
                    iframe.style.background = 'black';

                    iframe.allow = "autoplay; encrypted-media; fullscreen; picture-in-picture;";
                    iframe.frameBorder = "0";
                    iframe.allowfullscreen = true;
                    document.body.appendChild(iframe);
                  }

                  function execute(action, additionalArgs) {
                    const message = {
                      action: action,
                      ...additionalArgs
                    };
                    iframe?.contentWindow?.postMessage(message, '*');
                  }

                  function onPlayerStateChanged(event) {
                    if (event.origin != "https://ok.ru" || !event?.data?.event)
                        return;
                    jsInterface.onPlayerStateChanged(JSON.stringify(event.data));
                  }

                  function play(t, volume) {
                    setVolume(volume);
                    if (t - currentTime > 0)
                        execute('seek', { time: t });
                    execute('play')
                  }

                  function stop() {
                    execute('stop');
                    window.removeEventListener('message', onPlayerStateChanged, false);
                  }

                  function setVolume(volume) {
                    execute('volume', { value: volume });
                  }
                </script>

              </body>

            </html>
        """

    /**
     * Runs on the main thread, where WebView loading must happen; a null videoManager.url makes
     * URI throw NullPointerException, and nothing is loaded.
     */
    override fun loadVideoScript(webView: WebView) {
        launchMain {
            try {
                val id = URI(videoManager.url).path.substringAfterLast('/')
                val html = getHtml(id, videoManager.seconds)
                webView.loadDataWithBaseURL("", html, null, "utf-8", null)
            } catch (e: NullPointerException) {
                // no video url to load
            }
        }
    }

    /**
     * Sends the current position and a volume; the volume is 0 when music is disabled or the video
     * is muted, so playback still starts but is silent. The page seeks only when t exceeds its
     * currentTime, which starts at 0.
     */
    override fun playOn() {
        Log.d(TAG, "playOn")
        jsInterfaceHandler.post {
            executeJS("play(${videoManager.seconds}, ${
                if (preferences.isMusicEnabled && !videoManager.isMuted)
                    soundManager.volume
                else
                    0.0f
            })")
        }
    }

    /**
     * Retries play up to 5 times, waiting 100, 200, 400, 800 and 1600 ms, about 3.1 s in total. It
     * stops as soon as playerState leaves INITED, e.g. after a "started" or "timeupdate" event
     * sets PLAYING.
     */
    private fun playWhenReady() {
        Log.d(TAG, "playWhenReady")
        launchMain {
            var delayTime = 100L
            for (i in 0 until 5) {
                if (playerState != PlayerState.INITED)
                    break
                playOn()
                delay(delayTime)
                delayTime *= 2
            }
        }
    }

    /**
     * WebView calls this on its own background thread. Only playerState is set here, and manager
     * and JavaScript work is posted to the main handler.
     */
    @JavascriptInterface
    fun onPlayerStateChanged(state: String) {
        Log.d(TAG, "onPlayerStateChanged")
        val messageData = JSONObject(state)
        Log.d(TAG, "OkVideo.onPlayerStateChanged(): $messageData")
        // A message without an "event" key is treated as "unknown", which leaves the state
        // unchanged.
        val eventString = runCatching { messageData.getString("event") }.getOrDefault("unknown")
        val event = PlayerEvent.fromEvent(eventString)
        // REWOUND, VOLUMECHANGE and UNKNOWN keep the previous state, so only load, start, progress
        // and pause events move it.
        playerState = when (event) {
            PlayerEvent.TIMEUPDATE -> PlayerState.PLAYING
            PlayerEvent.AUTOPLAY -> PlayerState.INITED
            PlayerEvent.IFRAME_LODADED -> PlayerState.INITED
            PlayerEvent.STARTED -> PlayerState.PLAYING
            PlayerEvent.PAUSED -> PlayerState.PAUSED
            PlayerEvent.REWOUND -> playerState
            PlayerEvent.VOLUMECHANGE -> playerState
            PlayerEvent.UNKNOWN -> playerState
        }
        jsInterfaceHandler.post {
            // Every state except PLAYING counts as buffering, including INITED before playback
            // starts.
            videoManager.setIsBuffering(playerState == PlayerState.PAUSED || playerState == PlayerState.UNKNOWN || playerState == PlayerState.INITED)
            // The posted block reads playerState when it runs, not when it was posted. A pause or
            // unknown state triggers playOn again only while the app holds audio focus.
            when (playerState) {
                PlayerState.UNKNOWN,
                PlayerState.PAUSED -> if (videoManager.applicationAudioFocus == AudioManager.AUDIOFOCUS_GAIN) playOn()
                PlayerState.PLAYING,
                PlayerState.INITED -> {}
            }
        }
        // The retry loop starts only on the iframe-loaded event; an autoplay event sets INITED but
        // starts no retries.
        if (event == PlayerEvent.IFRAME_LODADED)
            playWhenReady()
    }

    override fun setVolumeDirect(volume: Float) {
        Log.d(TAG, "setVolumeDirect($volume)")
        jsInterfaceHandler.post {
            // The volume is passed to the page as it is, from 0 to 1, as playOn passes it.
            executeJS("setVolume($volume)")
        }
    }

    /**
     * The page's stop also removes its message listener, so no later events arrive and playerState
     * keeps its last value.
     */
    override fun stopVideo() {
        Log.d(TAG, "stopVideo")
        jsInterfaceHandler.post {
            executeJS("stop();")
        }
    }

    override fun addJavascriptInterface(webView: WebView, name: String) {
        webView.addJavascriptInterface(this, name)
    }

    /**
     * Returns true only when playback was requested: music enabled and the position not past the
     * clamped duration. Mute is not checked here, because playOn sends volume 0 in that case.
     */
    override fun tryResume(): Boolean {
        if (preferences.isMusicEnabled && videoManager.seconds <= videoManager.durationSecClamped) {
            play()
            return true
        }
        return false
    }

    /**
     * True only after a STARTED or TIMEUPDATE event and until a PAUSED or load event.
     */
    override fun isPlaying() = playerState == PlayerState.PLAYING
    override fun isPaused() = playerState == PlayerState.PAUSED
}
