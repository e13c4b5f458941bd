/*
 * Popup model for the emoji panel, removed once the game screen is left. After preparation
 * succeeds it gives the binding a fresh EmojiActions and makes the close button close the popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupEmojiBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.content.EmojiActions
import kotlinx.coroutines.CoroutineScope

class EmojiModel(bottle: Bottle) : BindingPopupViewModel<PopupEmojiBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_emoji
    override val layoutId: Int = R.id.emoji_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.EMOJI

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupEmojiBinding, viewScope: CoroutineScope) {
        // Base preparation runs first, then this popup sets its own binding variables.
        super.onPrepareSuccess(bind, viewScope)

        bind.emojiActions = EmojiActions()
        bind.closeButton.setOnClickListener { close() }

        // Marks every binding expression dirty, so the newly set emojiActions is picked up on the
        // next rebind.
        bind.invalidateAll()
    }
}
