/*
 * Song entry that previews in place of the room audio, toggles itself in the user's favourites and
 * records itself in play history after a request. Favourite and history state lives in
 * bottle.gameData as two pairs of entries: a FavoriteSongsMessage of ids ("fav_songs",
 * "history_songs") and a matching list of SongInfo objects ("app:favourites_songs",
 * "app:history_songs"). onStar and onSongRequest edit both members of a pair the same way, putting
 * new items first. fromMoyMirAudio builds MM-provider songs from MoyMir audio records.
 */
package com.privinix.spinthebottle.api.data.media

import android.view.View
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.request.MarkSongFavoriteRrequest
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.music.VideoPlayerManager
import com.privinix.spinthebottle.model.popup.PutOnSongModel
import com.privinix.spinthebottle.model.popup.infomodel.FavouritesFullModel
import com.privinix.spinthebottle.social.network.MoyMir

/**
 * Model for streamed song information
 */
open class SongInfo(
    bottle: Bottle,
    override val id: String,
    override val title: String,
    override val artist: String,
    override val duration: Int,
    override val url: String,
    override val uploader: String?,
    override val provider: MediaProvider = MediaProvider.CZ
) : MediaInfo(bottle) {

    override val icon: String? = null

    /**
     * Taken from bottle once at construction, so later preview calls use this same manager
     * instance.
     */
    private val videoPlayerManager: VideoPlayerManager = bottle.videoPlayerManager

    /**
     * True only when the fav_songs message exists, its id list is non-empty, and the list contains
     * this song's id.
     */
    override val isFavorite: Boolean
        get() {
            val favSongs = bottle.gameData.getData("fav_songs") as FavoriteSongsMessage?
                ?: return false
            if (favSongs.songIds.isNullOrEmpty()) {
                return false
            }
            return favSongs.songIds.any { songId -> songId == id }
        }

    override val heartPrice: Int = SONG_PRICE

    override fun onPreview(view: View) {
        // Works as a toggle. If another song or no song is previewing, room audio and video are
        // muted and this song starts at position 0. Pressing it again for the same song unmutes
        // them, stops and releases the preview player, and notifies the binding through
        // BR.playing.
        if (bottle.previewPlayer.songId != id) {
            val url = this.url
            bottle.audioPlayer.mute()
            videoPlayerManager.mute()
            bottle.previewPlayer.playMusic(id, provider, url, 0)
        } else {
            bottle.audioPlayer.unmute()
            videoPlayerManager.unmute()
            bottle.previewPlayer.reset()
            bottle.previewPlayer.release()
            notifyPropertyChanged(BR.playing)
        }
    }

    override fun onStar(view: View) {
        // If the app:favourites_songs list is absent, nothing happens at all. If only the
        // fav_songs message is absent, the local lists stay unchanged but the server request is
        // still sent.
        val favSongs =
            bottle.gameData.getData("fav_songs") as FavoriteSongsMessage?
        val favSongsHolder =
            bottle.gameData.getData("app:favourites_songs") as MutableList<SongInfo>?
                ?: return
        // Read before the lists change, so it picks the branch and also the flipped flag sent to
        // the server.
        val favorite = isFavorite
        if (favSongs != null) {
            val songIds = favSongs.songIds
            if (favorite) {
                songIds.remove(id)
                favSongsHolder.removeAll { song -> song.id == id }
            } else {
                // Example: with maxItems 50 and 50 ids stored, adding is refused with the full
                // popup, and no request is sent.
                if (songIds.size >= favSongs.maxItems) {
                    FavouritesFullModel(bottle).show(true)
                    return
                }
                // New favourites go to the front of both lists, so the two lists stay in the same
                // order.
                songIds.add(0, id)
                favSongsHolder.add(0, this)
            }
        }
        val request = MarkSongFavoriteRrequest(id, !favorite, "fav_songs")
        bottle.api.send(request)
        notifyPropertyChanged(BR.favorite)
    }

    override fun onPut(view: View) {
        PutOnSongModel(bottle, this).show(true)
    }

    /**
     * Runs from onConfirm after the song request is sent. It stops the preview, clears the shown
     * content and closes any remaining popup.
     */
    override fun onSongRequest() {
        bottle.previewPlayer.reset()
        bottle.previewPlayer.release()
        bottle.contentModel.content = null
        bottle.popupModel.finishPopup()
        // Only CZ songs are recorded in history, both on the server and locally.
        if (provider == MediaProvider.CZ) {
            val request = MarkSongFavoriteRrequest(id, true, "history_songs")
            bottle.api.send(request)
            val historyIds =
                bottle.gameData.getData("history_songs") as FavoriteSongsMessage?
            val historySongs =
                bottle.gameData.getData("app:history_songs") as MutableList<SongInfo>?
            if (historySongs != null) {
                // Assumes the history_songs message exists whenever the app:history_songs list
                // does. Otherwise the !! throws NullPointerException.
                val songIds: MutableList<String> = historyIds!!.songIds
                // Removing the id before re-adding it keeps duplicates out. Example: ids [a,b,c]
                // with maxItems 3 and a request for d give [d,a,b,c], which is then trimmed to
                // [d,a,b].
                songIds.remove(id)
                songIds.add(0, id)
                val maxItems = historyIds.maxItems
                while (songIds.size > maxItems) {
                    songIds.removeAt(maxItems)
                }
                // The object list gets the same move-to-front and trim, using the message's
                // maxItems so both lists end at the same length limit.
                historySongs.removeAll { song -> song.id == id }
                historySongs.add(0, this)
                while (historySongs.size > maxItems) {
                    historySongs.removeAt(maxItems)
                }
            }
        }
    }

    companion object {
        const val SONG_PRICE = 5

        /**
         * The id joins owner and mid with an underscore, so owner 12 and mid 7 give "12_7". A
         * missing title, artist or link becomes an empty string.
         */
        fun fromMoyMirAudio(bottle: Bottle, moyMirAudio: MoyMir.MoyMirAudio): SongInfo = SongInfo(
            bottle,
            String.format("%s_%s", moyMirAudio.owner, moyMirAudio.mid),
            moyMirAudio.title ?: "",
            moyMirAudio.artist ?: "",
            moyMirAudio.duration,
            moyMirAudio.link ?: "",
            moyMirAudio.uploader,
            MediaProvider.MM
        )
    }
}
