/*
 * Holds a harem_purchase event with its target and its new and old owners, and backs a popup with
 * two click handlers. Dependencies are taken lazily from bottle, so none is resolved until a
 * handler or leadingUser first needs it. onOk deletes the inbox entry keyed by ts and then closes
 * the popup.
 */
package com.privinix.spinthebottle.api.data.response

import android.view.View
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.HaremUser
import com.privinix.spinthebottle.api.data.synthetic.OffTablePlayer
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.ProfileUtils

data class HaremPurchaseMessage(
        var ts: Long = 0,
        var price: Int = 0,
        var price_rank: Int = 0,
        var target: HaremUser? = null,
        /** User buying the harem place */
        var new_owner: HaremUser? = null,
        /** Player, losing harem place to other player */
        var old_owner: HaremUser? = null,
        var error: String = ""
) : BaseGameMessage("harem_purchase"), TargetedBaseGameMessage {
    private val api: ApiManager by lazy { bottle.api }
    private val popupModel: PopupModel by lazy { bottle.popupModel }
    private val ownInfo: OwnUserInfo by lazy { bottle.ownInfo }
    private val playerModels: PlayerModels by lazy { bottle.playerModels }
    private val playerHolder: PlayerHolder by lazy { bottle.playerHolder }
    private val profileUtils: ProfileUtils by lazy { bottle.profileUtils }


    /**
     * As a targeted message, the old owner who lost the place acts as the user and the buyer acts
     * as the receiver.
     */
    override fun getMessageUser(): HaremUser? {
        return old_owner
    }

    override fun getMessageReceiver(): HaremUser? {
        return new_owner
    }

    /**
     * If the own user is the target, the buyer is chosen, otherwise the target; the result is
     * computed once, so later changes to the fields are not reflected.
     */
    val leadingUser: HaremUser? by lazy {
        if (ownInfo.isOwnId(target?.id)) {
            new_owner
        } else {
            target
        }
    }

    fun onOk(view: View) {
        api.send(InboxDelete(ts))
        popupModel.finishPopup()
    }

    fun onPhoto(view: View) {
        // Makes the same choice as leadingUser, but recomputes it on each click.
        val user = if (ownInfo.isOwnId(target?.id)) new_owner else target
        if (user != null) {
            val player = playerModels.findPlayer(user.id)
            // Falls back to an OffTablePlayer wrapper when findPlayer returns null, so the holder
            // always gets a player.
            playerHolder.player = player ?: OffTablePlayer(user)
            profileUtils.openGameProfile(user.id, true);
        }
    }
}
