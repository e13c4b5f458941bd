/*
 * Video entry in the same purchase flow as songs. It is never a favourite, has no preview or
 * uploader, and costs VIDEO_PRICE as both price and heart price. After a request it only clears
 * the shown content and closes the popup. onPut opens the put-on-video popup for this item.
 */
package com.privinix.spinthebottle.api.data.media

import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.popup.PutOnVideoModel

/**
 * Model for streamed video information
 */
class VideoInfo(
    bottle: Bottle, override val id: String, override val duration: Int, override val icon: String,
    override val title: String, override val url: String?, override val provider: MediaProvider,
    override val artist: String = ""
) : MediaInfo(bottle) {

    /**
     * Fixed at false, which matches onStar doing nothing for videos.
     */
    override val isFavorite: Boolean = false

    override val price: Int = VIDEO_PRICE

    override val heartPrice: Int = VIDEO_PRICE

    override val uploader: String? = null

    override val tokenPrice: Int = 0

    /**
     * Videos have no preview, so this handler leaves the audio and preview players untouched.
     */
    override fun onPreview(view: View) {
    }

    override fun onStar(view: View) {
    }

    override fun onPut(view: View) {
        PutOnVideoModel(bottle, this).show(true)
    }

    /**
     * Unlike songs, no history is recorded and no preview player is reset here.
     */
    override fun onSongRequest() {
        bottle.contentModel.content = null
        bottle.popupModel.finishPopup()
    }

    companion object {

        const val VIDEO_PRICE = 9
    }
}
