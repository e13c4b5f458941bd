/*
 * Shows the video that videoPlayerManager is playing inside a FrameLayout through a WebView.
 * setVideoByProvider reuses or creates the frame's WebView, hands it to currentPlayer and loads
 * the player script. releaseWebView undoes that wiring, destroys the WebView and then releases the
 * manager.
 */
package com.privinix.spinthebottle.utils.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.music.MediaPlayerModel
import com.privinix.spinthebottle.model.music.VideoPlayerManager
import com.privinix.spinthebottle.utils.ContentUtils
import java.util.Locale

class VideoAdapter(bottle: Bottle) {

    private val videoPlayerManager: VideoPlayerManager = bottle.videoPlayerManager
    private val res: Resources = bottle.resources
    private val contentUtils: ContentUtils = bottle.contentUtils
    private val context: Context = bottle
    private val playerHolder: PlayerHolder = bottle.playerHolder

    @Suppress("DEPRECATION")
    fun releaseWebView() {
        // Does nothing, not even the manager release, when there is no current player or it has no
        // WebView.
        videoPlayerManager.currentPlayer?.webView?.apply {
            removeJavascriptInterface("jsInterface")
            webChromeClient = null
            setOnTouchListener(null)
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
        }?.also {
            it.destroy()
            videoPlayerManager.release()
        }
    }

    fun setVideoByProvider(frame: FrameLayout, videoData: MediaPlayerModel.VideoData?) {
        // Returns early when the id is missing or empty, when nothing is playing, or when the id
        // differs from songId, so an outdated binding does not attach a player.
        if(videoData == null || TextUtils.isEmpty(videoData.videoId) || !videoPlayerManager.isPlaying
                || !TextUtils.equals(videoData.videoId, videoPlayerManager.songId)) return

        WebView.setWebContentsDebuggingEnabled(false)
        // The frame's first child is reused; a new WebView that fills the frame is built only when
        // the frame has no children.
        val webView = frame.getChildAt(0) as WebView? ?: run {
            val webView = try {
                WebView(context).apply {
                    setBackgroundColor(Color.BLACK)
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    isClickable = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    frame.addView(this)
                }
            } catch (e: Exception) {
                // WebView creation failed, try again a bit later
                frame.postDelayed({ setVideoByProvider(frame, videoData) }, 1000)
                // The delayed retry runs the guard again, so it is dropped if another video has
                // started by then.
                return
            }
            webView
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                @Suppress("CheckResult")
                String.format(
                    Locale.ENGLISH, "%s: %s", consoleMessage.sourceId(),
                    consoleMessage.message()
                ).also { Log.d("YoutubePlayer", it) }

                // Returning true marks the message as handled once it is logged.
                return true
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                Log.d("YoutubePlayer", message)
                return super.onJsAlert(view, url, message, result)
            }
        }

        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Lets the script start playback without a tap on the page.
        settings.mediaPlaybackRequiresUserGesture = false

        // Registered under the same name that releaseWebView removes.
        videoPlayerManager.currentPlayer?.addJavascriptInterface(webView, "jsInterface")

        videoPlayerManager.currentPlayer!!.attachWebView(webView)

        // A tap clears playerHolder.player and opens the video content; returning true keeps the
        // touch from reaching the page.
        webView.setOnTouchListener { _, _ ->
            playerHolder.player = null
            contentUtils.showVideoContent()
            true
        }

        // A width of 0 means the view has not been laid out yet, so the load is posted to run
        // later on its queue.
        if (webView.measuredWidth != 0)
            videoPlayerManager.currentPlayer?.loadVideoScript(webView)
        else
            webView.post { videoPlayerManager.currentPlayer?.loadVideoScript(webView) }
    }

    companion object {
        const val BASE_PRIVINIX_URL : String = "http://video-host.example/youtube.html"
    }

}
