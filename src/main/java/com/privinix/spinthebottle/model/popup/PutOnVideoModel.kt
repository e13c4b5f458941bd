/*
 * Shows a popup that previews a media item in a WebView and offers to put it on video for a heart
 * price. onPrepareSuccess mutes the video and audio players, loads the preview page and starts the
 * song check. clear reverses this: it loads a blank page, resumes both players once that load
 * finishes, and stops the check. The binding gets this model in onPrepareSuccess and reads
 * putOnVideoText through it.
 */
package com.privinix.spinthebottle.model.popup

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.webkit.WebView
import android.webkit.WebViewClient
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.databinding.PopupPutOnVideoBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.Stoppable
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope

class PutOnVideoModel internal constructor(val bottle: Bottle, val data: MediaInfo) :
        BindingPopupViewModel<PopupPutOnVideoBinding>(bottle.popupModel) {
    override val layoutRes = R.layout.popup_put_on_video
    override val layoutId = R.id.put_on_video_popup
    override val popup = PopupModel.Popup.PUT_ON_VIDEO

    private val utils = bottle.utils
    private val assets = bottle.assets
    private val resources = bottle.resources

    /**
     * Handle returned by checkRunningSong. It is set in onPrepareSuccess, stopped in clear, and
     * null until the popup has been prepared.
     */
    private var checkRunning: Stoppable? = null

    // Pulls the name out of a raw "AudioArtist(... name=..., ...)" string
    private fun extractArtist(artist: String): String {
        return when {
            !artist.startsWith("AudioArtist(") -> artist
            else -> data.artist.run {
                // Example: for "AudioArtist(id=7, name=Foo, x=1)" the text after "name=" up to the
                // next comma gives "Foo". With no later comma, everything up to the end of the
                // string is taken.
                val start = indexOf("name=")
                when {
                    start == -1 -> artist
                    else -> artist.substring(start + "name=".length,
                            indexOf(",", start + "name=".length).takeIf { it != -1 } ?: artist.length)
                }
            }
        }
    }

    val putOnVideoText: CharSequence
        get() {
            val builder = StringBuilder()
            if (data.artist.isNotEmpty()) {
                builder.append(extractArtist(data.artist))
                        .append(" - ")
            }
            builder.append(data.title)
            // The localized text is split at the price placeholder, and only the parts before and
            // after the first placeholder are used below.
            val string = assets.getFormatString("dlg:video_preview:context2:v2", builder).split("<price/>").toTypedArray()

            val priceString = SpannableString("\u2764\uFE0F${data.heartPrice}")

            val icon = utils.createIconSpan(R.drawable.ui_store_heart, 0.71f, 0.0f, 0.0f,
                    2 * resources.displayMetrics.density)
            val style = StyleSpan(Typeface.BOLD)
            // The icon span covers only index 0, so the drawable is drawn in place of the first
            // character. The bold span starts at 1 and covers the rest, including the price
            // number.
            priceString.setSpan(icon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            priceString.setSpan(style, 1, priceString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            return SpannableStringBuilder(string[0]).run {
                append(priceString)
                // If the text has no placeholder, the price ends the line.
                if (string.size > 1) append(string[1])
                this
            }
        }

    override fun clear() {
        // Resume the muted players once the preview has been unloaded
        bind?.youtubePreview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                bottle.videoPlayerManager.apply {
                    unmute()
                    play()
                }
                bottle.audioPlayer.apply {
                    unmute()
                    play()
                }
            }
        }
        bind?.youtubePreview?.loadUrl("")
        checkRunning?.stop()
    }

    fun onConfirm() {
        // Runs the item's own confirm action first, then closes the popup.
        data.onConfirm()
        close()
    }

    /**
     * The popup is removed when the user leaves the game screen.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupPutOnVideoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Muted here so the preview's sound plays alone; clear unmutes and restarts both players.
        bottle.videoPlayerManager.mute()
        bottle.audioPlayer.mute()

        checkRunning = utils.checkRunningSong(bind.confirm)
        bind.model = this

        bind.youtubePreview.settings.javaScriptEnabled = true
        // If there is no preview data for the item's provider, the error is recorded and an empty
        // page is loaded instead of failing.
        val dataString: String = bottle.videoHelperManager.getPreviewData(data) ?: "".also { crashtracker.record(Exception("Unknown video search provider")) }
        // A plain client keeps page navigation inside the WebView and replaces any client left
        // over from an earlier clear.
        bind.youtubePreview.webViewClient = WebViewClient()
        bind.youtubePreview.loadDataWithBaseURL("http://videopopup.example/youtube.html", dataString, null, "utf-8", null)

        bind.closeButton.setOnClickListener { close() }

        bind.invalidateAll()
    }

}
