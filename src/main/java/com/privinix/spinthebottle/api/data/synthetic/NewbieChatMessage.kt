package com.privinix.spinthebottle.api.data.synthetic

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.model.chat.ChatModel
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.UserLinkUtils
import com.privinix.spinthebottle.utils.safeToastContext

/**
 * Chat entry about a newcomer. Both text and action switch on whether the own user has gold, read
 * each time rather than at creation.
 */
class NewbieChatMessage(bottle: Bottle, val receiver: Player)
    : BaseGameMessage(TYPE), ChatAction {

    private val ownInfo: OwnUserInfo by lazy { bottle.ownInfo }
    private val chatModel: ChatModel by lazy { bottle.chatModel }
    private val contentModel: ContentModel by lazy { bottle.contentModel }
    private val playerHolder: PlayerHolder by lazy { bottle.playerHolder }
    private val userLinkUtils: UserLinkUtils by lazy { bottle.userLinkUtils }
    private val assets: Assets by lazy { bottle.assets }
    private val playerModels: PlayerModels by lazy { bottle.playerModels }

    /**
     * Unlike the birthday entry, this one passes the bottle to the base message at construction.
     */
    init {
        setBottle(bottle)
    }

    /**
     * With gold > 0 the text offers a gift, otherwise a plain message; gold of 0 or below counts
     * as none.
     */
    override val text: CharSequence
        get() = (if (ownInfo.getGold() > 0) "chat:newcomer:gift" else "chat:newcomer:message").let {
            SpannableStringBuilder(
                    assets.getFormatString(it, userLinkUtils.getPlayerTableName(receiver))
            ).also { result -> userLinkUtils.highlightUser(result, receiver) }
        }

    /**
     * Receiver still at the table: with gold, open gifts for them; without, set them as the chat
     * receiver. Receiver gone: show the left-table toast.
     */
    override fun act(view: View) {
        if (playerModels.firstOrNull { it.isIdEquals(receiver.id) } != null) {
            if (ownInfo.getGold() > 0) {
                playerHolder.player = receiver
                contentModel.content = ContentModel.Content.GIFTS
            } else {
                chatModel.receiver = receiver
            }
        } else {
            Toast.makeText(view.safeToastContext,
                    assets.getFormatString("mobile:hint:left_table", receiver.name),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Equal only to another NewbieChatMessage with an equal base and the same receiver.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewbieChatMessage) return false
        if (!super.equals(other)) return false

        if (receiver != other.receiver) return false

        return true
    }

    override fun hashCode() = super.hashCode() * 31 + receiver.hashCode()

    companion object {
        internal const val TYPE = "newbie_chat"
    }
}
