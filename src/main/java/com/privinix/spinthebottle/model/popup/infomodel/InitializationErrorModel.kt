/*
 * Error popup for initialization that cannot be dismissed: it has no close button and its texts
 * and image come from Android resources. The action starts resource initialization again and
 * closes the popup. The popup is removed on leaving the login screen and never darkens the
 * background.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel

internal class InitializationErrorModel(val bottle: Bottle) :
        InfoModel(bottle, PopupModel.Popup.INITIALIZATION_ERROR) {
    override val closeOnClickOutside = false

    private val res = bottle.resources
    override val infoTitle = res.getString(R.string.error)
    override val infoText = res.getString(R.string.error_desc)
    override val actionText = res.getString(R.string.error_btn)
    override val imageRes = R.drawable.ic_error_no_connection

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.LOGIN
    override fun hasDarkerBackground(screen: NavigationModel.Screen) = false

    override fun onAction() {
        // resourcesInit is started through launchMain, and close() runs right after without
        // waiting for it to finish.
        launchMain { bottle.resourcesInit() }
        close()
    }
}
