/*
 * Base model for a purchasable song or video offered in the music popups. Subclasses supply the
 * media fields and the preview, star and put actions. onConfirm pays for the item, sends a
 * SongRequest to the server, closes both music popups and then calls the subclass hook
 * onSongRequest. The bottle reference must be set before onCancel or onConfirm runs, either
 * through the constructor or by a later assignment.
 */
package com.privinix.spinthebottle.api.data.media

import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.request.SongRequest
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.infomodel.NewMusicTimeoutModel

/**
 * Abstract model of media information
 */
abstract class MediaInfo(bottle: Bottle? = null) : BaseObservable(), Purchasable {

    /**
     * Marked transient so that serializers which honour Java's transient modifier skip it. Because
     * it is lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var bottle: Bottle

    abstract val icon: String?
    abstract val id: String
    abstract val artist: String
    abstract val title: String
    abstract val duration: Int
    abstract val url: String?
    abstract val uploader: String?
    abstract val provider: MediaProvider

    fun onCancel(view: View) {
        bottle.popupModel.finishPopup()
    }

    abstract fun onPreview(view: View)

    fun onConfirm() {
        // When new music is not allowed, only the timeout popup appears, and nothing is paid or
        // sent.
        if (bottle.mediaUtils.isNewMusicAllowed()) {
            // Payment comes before the request. If the hearts fall short, the bank popup opens and
            // no request is sent.
            if (bottle.ownInfo.payFor(this) == OwnUserInfo.PaymentStatus.NOT_ENOUGH_HEARTS) {
                BankPopupModel(bottle).showIfAvailable(true)
                return
            }
            val currentUser = bottle.playerHolder.player
            // Mode 1 with an empty player list sends an empty uid, the same as when there is no
            // current player.
            val noUser = bottle.playerHolder.mode == 1 && bottle.playerHolder.players.isEmpty()
            val uid = if (currentUser == null || noUser) "" else currentUser.id
            bottle.api.send(
                SongRequest(id, duration, artist, title, uid, "default", provider.provider, url)
            )
            bottle.popupModel.finishPopup(PopupModel.Popup.MUSIC)
            bottle.popupModel.finishPopup(PopupModel.Popup.MUSIC_FULL)
            onSongRequest()
            if (!bottle.preferences.isMusicEnabled) {
                bottle.preferences.setIsMusicEnable(true)
            }
        } else {
            NewMusicTimeoutModel(bottle).show(true)
        }
    }

    abstract val isFavorite: Boolean

    /**
     * Empty parts are dropped before joining. For example, an empty artist with the title "Song"
     * gives "Song", while both present give "Artist - Song".
     */
    val songName: String
        get() = arrayOf(artist, title).filterNot { it.isEmpty() }.joinToString(" - ")

    abstract fun onStar(view: View)

    abstract fun onPut(view: View)

    protected abstract fun onSongRequest()

    override val type: Purchasable.PurchaseType
        get() = Purchasable.PurchaseType.MEDIA

    override val realPrice: Int = 0

    /**
     * A null bottle leaves the lateinit field unassigned, so a caller must set it before any
     * handler uses it.
     */
    init {
        if (bottle != null) {
            this.bottle = bottle
        }
    }
}
