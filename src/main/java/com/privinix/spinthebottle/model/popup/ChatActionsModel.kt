/*
 * Popup model that shows the chat-actions layout and binds the given ChatActions into it once the
 * view is prepared, registering through the bottle's popup model.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupChatActionsBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.content.ChatActions
import kotlinx.coroutines.CoroutineScope

class ChatActionsModel(val bottle: Bottle, private val chatActions: ChatActions) :
        BindingPopupViewModel<PopupChatActionsBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_chat_actions

    override val layoutId = R.id.chat_actions_popup

    override val popup = PopupModel.Popup.CHAT_ACTIONS

    /**
     * Returns true only for GAME, so leaving any other screen keeps the popup.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupChatActionsBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.model = chatActions
        // Rebinds every expression at once now that the model is set.
        bind.invalidateAll()
    }

}
