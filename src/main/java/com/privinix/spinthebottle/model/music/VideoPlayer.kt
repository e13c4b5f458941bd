/*
 * Base for WebView-hosted video players: it keeps a weak reference to the WebView, runs JavaScript
 * in it and declares the playback commands subclasses implement. Scripts reach a page only after
 * attachWebView; before that and after release they are logged and dropped.
 */
package com.privinix.spinthebottle.model.music

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import com.privinix.spinthebottle.loader.withIO
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

abstract class VideoPlayer(val resources: Resources) {
    abstract val TAG: String
    /**
     * WebView calls must run on the UI thread, so subclasses post JavaScript calls here.
     */
    val jsInterfaceHandler = Handler(Looper.getMainLooper())

    /**
     * Weak, so the player does not keep the WebView alive after its screen goes.
     */
    private var webViewRef: WeakReference<WebView>? = null

    open fun play() {
        playOn()
    }

    abstract fun setVolumeDirect(volume: Float)
    abstract fun stopVideo()
    abstract fun addJavascriptInterface(webView: WebView, name: String)
    abstract fun isPlaying(): Boolean
    abstract fun isPaused(): Boolean

    abstract fun playOn()
    abstract fun tryResume(): Boolean
    abstract fun loadVideoScript(webView: WebView)

    open fun reset() {
        stopVideo()
    }

    fun attachWebView(webView: WebView) {
        webViewRef = WeakReference(webView)
        // Restarts playback in a newly attached WebView if the player was playing.
        if (isPlaying()) {
            playOn()
        }
    }

    fun executeJS(js: String) {
        Log.d(TAG, "Execute js: $js")
        val webView = webViewRef?.get()
        if (webView == null) {
            Log.d(TAG, "No webview attached")
            return
        }
        webView.evaluateJavascript(js) { s ->
            val msg = String.format(Locale.ENGLISH, "JS script \"%s\" result: %s", js, s)
            Log.d(TAG, msg)
        }
    }

    val webView: WebView?
        get() = webViewRef?.get()

    /**
     * Reads one byte at a time and turns each byte into one char, so multi-byte UTF-8 text comes
     * out as several chars. On IOException it returns "".
     */
    suspend fun readHtml(src: Int): String {
        return withIO {
            val stream = resources.openRawResource(src)
            val res = StringBuilder()
            try {
                var i: Int
                while (stream.read().also { i = it } != -1) {
                    res.append(i.toChar())
                }
                stream.close()
                return@withIO res.toString()
            } catch (e: IOException) {
                Log.e("YoutubePlayer", "Can't read video html", e)
                ""
            }
        }
    }

    /**
     * After this, executeJS and webView find no WebView.
     */
    fun release() {
        webViewRef?.clear()
    }
}
