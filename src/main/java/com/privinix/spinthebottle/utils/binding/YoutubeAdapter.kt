/*
 * Shows a web view hosting the YouTube player page inside a frame, but only while the given video
 * is the one playing. The page HTML is read once from a raw resource at construction.
 * setYoutubeVideo creates or reuses the frame's first child web view, enables JavaScript and
 * exposes the shared YoutubePlayer to the page as jsInterface. It then attaches the view to the
 * player and loads the HTML once the view has been measured. A touch clears the holder's player
 * and shows video content. releaseWebView undoes this setup on the player's current web view and
 * releases the player.
 */
package com.privinix.spinthebottle.utils.binding

import android.content.Context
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
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.music.YoutubePlayer
import com.privinix.spinthebottle.utils.ContentUtils
import java.io.IOException
import java.util.Locale

class YoutubeAdapter(bottle: Bottle) {

    private val youtubePlayer: YoutubePlayer = bottle.youtubePlayer
    private val res = bottle.resources
    private val contentUtils: ContentUtils = bottle.contentUtils
    private val context: Context = bottle
    private val playerHolder: PlayerHolder = bottle.playerHolder

    private var youtubeHtml: String?

    companion object {
        // Base URL passed with the HTML, so the page's relative references and origin resolve
        // against it.
        const val BASE_PRIVINIX_URL = "http://bottlegame.example/youtube.html"
    }

    init {
        // load content
        val inputStream = res.openRawResource(R.raw.youtube)
        val stringBuilder = StringBuilder()

        try {
            // Each byte is appended as one char with no charset decoding; reading stops at the -1
            // end-of-stream marker.
            var nextByte = inputStream.read()
            while (nextByte != -1) {
                stringBuilder.append(nextByte.toChar())
                nextByte = inputStream.read()
            }
            inputStream.close()
            youtubeHtml = stringBuilder.toString()
        } catch (e: IOException) {
            Log.e("YoutubePlayer", "Can't read youtube.html", e)
            // With no HTML, every later loadYoutubeScript call loads nothing.
            youtubeHtml = null
        }
    }

    private fun loadYoutubeScript(webView: WebView) {
        try {
            // youtubeHtml!! throws when the resource could not be read, and the catch turns that
            // into a silent no-op.
            webView.loadDataWithBaseURL(BASE_PRIVINIX_URL,
                youtubeHtml!!, null, "utf-8", null)
        } catch (e: NullPointerException) {
            // do nothing
        }
    }

    fun releaseWebView() {
        // Does nothing when the player currently has no web view.
        youtubePlayer.webView?.also { webView ->
            webView.removeJavascriptInterface("jsInterface")
            webView.webChromeClient = null
            webView.setOnTouchListener(null)
            webView.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
            // The player is released only after its view has been torn down.
            youtubePlayer.release()
        }
    }

    fun setYoutubeVideo(frame: FrameLayout, videoId: String?) {
        // only attach the web view for the video that is currently playing
        if (TextUtils.isEmpty(videoId) || !youtubePlayer.isPlaying ||
            !TextUtils.equals(videoId, youtubePlayer.songId)) {
            return
        }

        // A null first child means the frame has no view yet, so one is built below.
        var webView = frame.getChildAt(0) as WebView?
        if (webView == null) {
            try {
                webView = WebView(context).apply {
                    setBackgroundColor(Color.BLACK)
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    isClickable = false
                    isFocusable = false
                    isFocusableInTouchMode = false

                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                frame.addView(webView)
            } catch (e: Exception) {
                // If construction throws, the whole call is retried after 1000 ms, with the
                // playing-video checks applied again.
                frame.postDelayed({ setYoutubeVideo(frame, videoId) },1000)
                return
            }
        }

        // Client, settings and bridge are set on every call, including for a reused view.
        webView.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("YoutubePlayer", String.format(Locale.ENGLISH, "%s: %s",
                    consoleMessage.sourceId(), consoleMessage.message()))
                // Returning true marks each console message as handled once it is logged.
                return true
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                Log.d("YoutubePlayer", message)
                return super.onJsAlert(view, url, message, result)
            }

        }

        val ws = webView.settings
        ws.javaScriptEnabled = true
        // Lets the page start playback without a user tap.
        ws.mediaPlaybackRequiresUserGesture = false
        // The name must match the one removed in releaseWebView.
        webView.addJavascriptInterface(youtubePlayer, "jsInterface")
        youtubePlayer.attachWebView(webView)


        // Returning true consumes every touch, so the page itself never receives touch input.
        webView.setOnTouchListener { _, _ ->
            playerHolder.player = null
            contentUtils.showVideoContent()
            true
        }

        // A zero width means layout has not happened yet, so loading is posted until after it. The
        // var is copied into a val so the lambda captures a non-null reference.
        if (webView.measuredWidth != 0) {
            loadYoutubeScript(webView)
        } else {
            val view: WebView = webView
            webView.post { loadYoutubeScript(view) }
        }
    }
}
