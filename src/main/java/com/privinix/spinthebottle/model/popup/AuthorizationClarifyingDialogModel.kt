/*
 * Defines a two-button authorization dialog whose texts all come from Assets. Both buttons are
 * handled by callbacks that the caller supplies.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.Assets

class AuthorizationClarifyingDialogModel(
    assets: Assets,
    popupModel: PopupModel,
    val onAction: (AuthorizationClarifyingDialogModel) -> Unit,
    val onAction2: (AuthorizationClarifyingDialogModel) -> Unit = { it.close() },
) : InfoViewModel(popupModel) {

    override val popup: PopupModel.Popup = PopupModel.Popup.AUTHORIZATION_CLARIFYING
    override val title: String = assets.getText("dlg:authorization:title")
    override val description: String = assets.getText("dlg:authorization:text2")
    override val hasSecondAction: Boolean = true
    override val isCloseHidden: Boolean = true
    override val actionText: String = assets.getText("dlg:authorization:btn")
    override val action2Text: String = assets.getText("dlg:authorization:cancel")
    override var closeOnClickOutside: Boolean = false
        private set

    // The model passes itself so the callback can close it or read its state.
    override fun act() {
        onAction(this)
    }

    override fun act2() {
        onAction2(this)
    }

    // Returns true whatever screen is passed, so every screen gets the darker backdrop.
    override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean {
        return true
    }

    // Also true for every screen passed in, unlike a check that depends on the screen.
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return true
    }
}
