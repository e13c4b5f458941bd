/*
 * Base for a purchasable track offered in a popup. onPut opens the subclass's confirm popup with
 * this item. onConfirm then checks the new-music limit and payment, sends a SongRequest, closes
 * the music popups and calls the subclass's onSongRequest hook. The bottle field is set from the
 * constructor when one is given; otherwise it must be assigned before any handler runs, and id
 * must be set before onConfirm.
 */
package com.privinix.spinthebottle.api.data

import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.request.SongRequest
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.PopupModel

abstract class MediaInfo(bottle: Bottle? = null) : BaseObservable(), Purchasable {

    lateinit var id: String
    lateinit var bottle: Bottle
    var url: String? = null
    var title: String? = null
    var artist: String? = null
    var duration: Int = 0
    var uploader: String? = null
    var icon: String? = null

    /**
     * Joins the non-empty parts with " - ": artist "A" with a null title gives "A", and both empty
     * gives an empty string.
     */
    val songName: String
        get() = listOf(artist, title).filter { !it.isNullOrEmpty() }.joinToString(" - ")

    protected abstract val confirmPopupType: PopupModel.Popup
    abstract val provider: String

    override val realPrice: Int = 0

    /**
     * When null is passed, the lateinit bottle stays unset, so any handler that reads it before
     * assignment throws.
     */
    init {
        if (bottle != null)
            this.bottle = bottle
    }

    abstract fun onStar(view: View)
    abstract fun onPreview(view: View)

    abstract fun isFavorite(): Boolean

    protected abstract fun onSongRequest()

    fun onCancel(view: View) {
        bottle.popupModel.finishPopup()
    }

    fun onConfirm(view: View) {
        if (!bottle.mediaUtils.isNewMusicAllowed()) {
            bottle.popupModel.forcePopup(PopupModel.Popup.NEW_MUSIC_TIMEOUT)
            return
        }
        // payFor runs before anything is sent, and with too few hearts the bank popup opens and no
        // request goes out.
        if (bottle.ownInfo.payFor(this) == OwnUserInfo.PaymentStatus.NOT_ENOUGH_HEARTS) {
            BankPopupModel(bottle).showAsync()
            return
        }

        val player = bottle.playerHolder.player
        // in mode 1 with no other players the song is not addressed to the current player
        val requestPut = bottle.playerHolder.mode != 1 ||
                !bottle.playerHolder.players.isEmpty()
        // An empty playerId is sent when there is no current player, or when mode is 1 and the
        // players list is empty.
        val playerId = if (player == null || !requestPut) "" else player.id
        bottle.api.send(SongRequest(id, duration, artist, title, playerId, "default", provider, url))
        bottle.popupModel.finishPopup(PopupModel.Popup.MUSIC)
        bottle.popupModel.finishPopup(PopupModel.Popup.MUSIC_FULL)
        onSongRequest()

        // Sending a song turns music playback on if the user had it off.
        if (!bottle.preferences.isMusicEnabled) {
            bottle.preferences.setIsMusicEnable(true)
        }
    }

    fun onPut(view: View) {
        bottle.popupModel.forcePopup(confirmPopupType, this)
    }
}
