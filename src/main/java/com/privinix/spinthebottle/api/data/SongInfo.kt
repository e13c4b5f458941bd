/*
 * A song built from a JSON object or a MoyMir.MoyMirAudio, where each of those constructors sets
 * id and provider ("vk" or "mm"); the no-argument constructor only sets provider "cz". Favourite
 * and history state lives in bottle.gameData as a FavoriteSongsMessage holding ids and maxItems,
 * plus an "app:"-keyed list of SongInfo objects. The handlers edit both in step and tell the
 * server through MarkSongFavoriteRrequest. onPreview toggles the preview player against the main
 * players. onSongRequest, called from the base onConfirm, stops the preview and puts a "cz" song
 * at the front of the history.
 */
package com.privinix.spinthebottle.api.data

import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.request.MarkSongFavoriteRrequest
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.social.network.MoyMir
import org.json.JSONException
import org.json.JSONObject

open class SongInfo : MediaInfo {

    override val heartPrice = SONG_PRICE
    override val confirmPopupType: PopupModel.Popup
        get() = PopupModel.Popup.PUT_ON_SONG
    override val provider: String

    constructor() : super() {
        provider = "cz"
    }

    @Throws(JSONException::class)
    constructor(bottle: Bottle, vkAudio: JSONObject) : super(bottle) {
        // The id is the owner and item ids joined by an underscore, so owner_id 7 and id 42 give
        // "7_42"; getInt and getString throw JSONException on a missing key.
        id = String.format("%d_%d", vkAudio.getInt("owner_id"), vkAudio.getInt("id"))
        artist = vkAudio.getString("artist")
        title = vkAudio.getString("title")
        duration = vkAudio.getInt("duration")
        url = vkAudio.getString("url")
        provider = "vk"
    }

    constructor(bottle: Bottle, moyMirAudio: MoyMir.MoyMirAudio): super(bottle) {
        id = String.format("%s_%s", moyMirAudio.owner, moyMirAudio.mid)
        artist = moyMirAudio.artist
        title = moyMirAudio.title
        duration = moyMirAudio.duration
        url = moyMirAudio.link
        uploader = moyMirAudio.uploader
        provider = "mm"
    }

    override fun isFavorite(): Boolean {
        // Without stored fav_songs data, every song counts as not favourite.
        val message = bottle.gameData.getData("fav_songs") as FavoriteSongsMessage? ?: return false
        return message.songIds.any { it == id }
    }

    override fun onPreview(view: View) {
        // Pressing preview on the song already loaded in the preview player stops it and unmutes
        // the main players; otherwise they are muted and this song plays from position 0. A song
        // with no url does nothing.
        if (bottle.previewPlayer.songId != id) {
            val url = url ?: return
            bottle.audioPlayer.mute()
            bottle.youtubePlayer.mute()
            bottle.previewPlayer.playMusic(id, provider, url, 0L)
        }
        else {
            bottle.audioPlayer.unmute()
            bottle.youtubePlayer.unmute()
            bottle.previewPlayer.reset()
            bottle.previewPlayer.release()
            notifyPropertyChanged(189)
        }
    }

    override fun onSongRequest() {
        bottle.previewPlayer.reset()
        bottle.previewPlayer.release()
        bottle.contentModel.content = null
        bottle.popupModel.finishPopup()

        if (provider == "cz") {
            bottle.api.send(MarkSongFavoriteRrequest(id, true, "history_songs"))

            //cached changes
            val message = bottle.gameData.getData("history_songs") as FavoriteSongsMessage?
            val favorites = bottle.gameData.getData("app:history_songs") as MutableList<SongInfo>? ?: return
            // The id moves to the front of the list; if it was already present, the remove and
            // re-add leave the length unchanged.
            val songIds = message!!.songIds
            songIds.remove(id)
            songIds.add(0, id)

            val maxItems = message.maxItems
            // Trims to maxItems, so with maxItems 3 and four ids, the id at index 3 is dropped;
            // the object list below is trimmed the same way.
            while (songIds.size > maxItems)
                songIds.removeAt(maxItems)

            favorites.removeAll { it.id == id }
            favorites.add(0, this)
            while (favorites.size > maxItems)
                favorites.removeAt(maxItems)
        }
    }

    override fun onStar(view: View) {
        val message = bottle.gameData.getData("fav_songs") as FavoriteSongsMessage?
        val favorites = bottle.gameData.getData("app:favourites_songs") as MutableList<SongInfo>? ?: return
        // The state is read before the lists change, so the request below sends the opposite of
        // it.
        val isFavorite = isFavorite()
        message?.let {
            val songIds = it.songIds
            if (isFavorite) {
                songIds.remove(id)
                favorites.removeAll { it.id == id }
            }
            else {
                // Adding is refused at maxItems: a popup is shown and no request is sent.
                if (songIds.size >= it.maxItems) {
                    bottle.popupModel.forcePopup(PopupModel.Popup.FAVOURITES_FULL)
                    return
                }

                songIds.add(0, id)
                favorites.add(0, this)
            }
        }

        // This request goes out even when no fav_songs message is stored; in that case the local
        // lists stay as they are.
        bottle.api.send(MarkSongFavoriteRrequest(id, !isFavorite, "fav_songs"))
        notifyPropertyChanged(87)
    }

    companion object {
        const val SONG_PRICE = 5
    }
}
