/*
 * Synthetic chat entry that announces a table player's birthday and, when tapped, opens the gift
 * screen for that player. The text and the tap handler both centre on the receiver. The text
 * highlights the receiver's table name. The tap first checks that the receiver is still among the
 * table's player models, then selects them in the player holder and switches content to gifts.
 */
package com.privinix.spinthebottle.api.data.synthetic

import android.text.SpannableString
import android.view.View
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.UserLinkUtils
import com.privinix.spinthebottle.utils.safeToastContext

class BirthdayChatMessage(bottle: Bottle, val receiver: Player)
    : BaseGameMessage(TYPE), ChatAction {

    /**
     * Each collaborator is fetched from the bottle on first use, so building the message does not
     * touch them.
     */
    private val contentModel: ContentModel by lazy { bottle.contentModel }
    private val playerHolder: PlayerHolder by lazy { bottle.playerHolder }
    private val userLinkUtils: UserLinkUtils by lazy { bottle.userLinkUtils }
    private val assets: Assets by lazy { bottle.assets }
    private val playerModels: PlayerModels by lazy { bottle.playerModels }

    override val text: CharSequence
        get() = SpannableString(
                assets.getFormatString("chat:birthday", userLinkUtils.getPlayerTableName(receiver))
        ).also { userLinkUtils.highlightUser(it, receiver) }

    override fun act(view: View) {
        // The receiver is matched by id against the live player models, not by object identity; if
        // no model matches, the left-table hint with their name is toasted instead.
        if (playerModels.firstOrNull { it.isIdEquals(receiver.id) } != null) {
            playerHolder.player = receiver
            contentModel.content = ContentModel.Content.GIFTS
        } else {
            Toast.makeText(view.safeToastContext,
                    assets.getFormatString("mobile:hint:left_table", receiver.name),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BirthdayChatMessage) return false
        // Two entries are equal only when the base message is equal and they name the same
        // receiver; hashCode mixes in the receiver the same way.
        if (!super.equals(other)) return false

        if (receiver != other.receiver) return false

        return true
    }

    override fun hashCode() = super.hashCode() * 31 + receiver.hashCode()

    companion object {
        internal const val TYPE = "birthday_chat"
    }
}
