/*
 * Backs the popup of actions on one chat message: block or unblock its author, report it, or ask
 * for a translation. Bound fields read the text and author from chatMessage and the blocked state
 * from ownInfo. ignore toggles that state and rebinds so the label flips. report and translate
 * close this popup first, then either open the report popup or mark the message translated by
 * timestamp and send the request.
 */
package com.privinix.spinthebottle.model.content

import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.request.MessageTranslateRequest
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.databinding.PopupChatActionsBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.ReportIssueViewModel
import com.privinix.spinthebottle.social.SocialManager

class ChatActions(
    val bottle: Bottle,
    val chatMessage: ChatMessage
) : BindingPopupViewModel<PopupChatActionsBinding>(bottle.popupModel) {

    override val layoutId: Int = R.id.chat_actions_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.CHAT_ACTIONS
    override val layoutRes: Int
        get() = R.layout.popup_chat_actions

    /**
     * Read once at construction from chatModel, keyed by the message timestamp.
     */
    private var isTranslated = bottle.chatModel.isMessageTranslated(chatMessage.timestamp)
    private var isTranslationEnabled =
        bottle.social.network.name == SocialManager.SocialName.GOOGLE || bottle.social.network.name == SocialManager.SocialName.FACEBOOK
    val assets = bottle.assets
    val ownInfo = bottle.ownInfo

    /**
     * The text key depends on whether the author is blocked right now. For example, a blocked
     * author gets the unblock title.
     */
    val ignoreUnignoreText
        get() = assets.getText(
            if (userId in ownInfo.blockedUsers) "dlg:unblock:title"
            else "dlg:block:block"
        )

    val message
        get() = chatMessage.body
    val translateVisible
        get() = isTranslationEnabled && !isTranslated
    val userId
        get() = chatMessage.user.id
    val userName
        get() = chatMessage.user.name ?: ""

    fun ignore(view: View) {
        bottle.ownInfo.blockUnblockUser(userId)
        // Rebinds every field so ignoreUnignoreText is read again after the change.
        bind?.invalidateAll()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        // The popup is removed only when leaving the game screen.
        return screen == NavigationModel.Screen.GAME
    }

    fun report(view: View) {
        close()
        ReportIssueViewModel(
            bottle.api, bottle.popupModel, bottle.assets,
            userName, message, chatMessage.timestamp
        ).show()
    }

    fun translate(view: View) {
        close()
        bottle.chatModel.setMessageTranslated(chatMessage.timestamp)
        bottle.api.send(MessageTranslateRequest(chatMessage.timestamp, message))
    }
}
