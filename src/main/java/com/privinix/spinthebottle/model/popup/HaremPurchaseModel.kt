/*
 * Shows the result of a harem purchase by handing the response data and the link helpers to the
 * layout binding once the view is ready. The popup ignores clicks outside it, darkens the
 * background only on the game screen, and is removed when the player leaves either the game screen
 * or the waiting screen.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.databinding.PopupHaremPurchaseBinding
import com.privinix.spinthebottle.model.NavigationModel
import kotlinx.coroutines.CoroutineScope

class HaremPurchaseModel(bottle: Bottle, val data: HaremPurchaseMessage)
    : BindingPopupViewModel<PopupHaremPurchaseBinding>(bottle.popupModel) {

    override val closeOnClickOutside = false
    override val layoutRes get() = R.layout.popup_harem_purchase
    override val layoutId get() = R.id.harem_purchase_popup
    override val popup get() = PopupModel.Popup.HAREM_PURCHASE
    private val userLinkUtils = bottle.userLinkUtils

    override fun hasDarkerBackground(screen: NavigationModel.Screen) =
        screen == NavigationModel.Screen.GAME

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
        screen == NavigationModel.Screen.GAME || screen == NavigationModel.Screen.WAITING

    override fun onPrepareSuccess(bind: PopupHaremPurchaseBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.haremPurchase = data
        bind.userLinkUtils = userLinkUtils
        // Re-evaluates all bindings so that both variables set above show at once.
        bind.invalidateAll()
    }
}
