/*
 * Login popup with two choices that reports the user's pick to onAction, once, when the popup
 * closes.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel

class OkAuthViewModel(
    popupModel: PopupModel,
    resources: Resources,
    val onAction: (Boolean) -> Unit,
) : InfoViewModel(popupModel) {

    override val title: CharSequence = resources.getText(R.string.login)

    override val description: CharSequence = resources.getText(R.string.continue_with_ok)

    override val actionText: CharSequence = resources.getText(R.string.application)

    override val action2Text: CharSequence = resources.getText(R.string.browser)

    override val popup: PopupModel.Popup = PopupModel.Popup.OK_AUTH_POPUP

    override val hasSecondAction: Boolean = true

    /**
     * This stays null until a button is pressed. The first press fixes it and later presses are
     * ignored; act records false and act2 records true.
     */
    private var userResponse: Boolean? = null

    override fun act() {
        if (userResponse != null) return
        userResponse = false
        close()
    }

    override fun act2() {
        if (userResponse != null) return
        userResponse = true
        close()
    }

    /**
     * onAction runs after the base close and only if a choice was made, so a close without a
     * button press reports nothing.
     */
    override fun close() {
        super.close()
        userResponse?.let { onAction.invoke(it) }
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.LOGIN

}
