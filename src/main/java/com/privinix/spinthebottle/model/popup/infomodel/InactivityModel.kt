/*
 * Shows the popup for an inactivity shutdown, with asset texts and a fixed image chosen at
 * construction. The action clears stored data, closes the popup and reconnects, while cancel logs
 * out instead. The popup cannot be closed by tapping outside, is removed when leaving the waiting
 * screen, and never asks for a darker background.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel

class InactivityModel(val bottle: Bottle) : InfoModel(bottle, PopupModel.Popup.INACTIVITY) {

    private val assets = bottle.assets
    private val gameData = bottle.gameData
    private val api = bottle.api

    override val closeOnClickOutside: Boolean = false

    override val infoTitle: String = assets.getText("dlg:inactivity_shutdown:title")

    override val infoText: String = assets.getText("html:dlg:inactivity:desc")

    override val actionText: String = assets.getText("dlg:inactivity:btn")

    override val cancelText: String = assets.getText("android:settings:logout")

    override val imageRes: Int = R.drawable.ic_error_inactivity_shutdown

    override fun onAction() {
        // drop the stored shutdown and error data before reconnecting
        gameData.clearData("inactivity_shutdown")
        // Uses the same clear, close, reconnect order as the retry path for connection errors
        // other than no-network.
        gameData.clearData(13)
        close()
        api.reconnect()
    }

    override fun onCancel() {
        bottle.logout()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.WAITING

    override fun hasDarkerBackground(screen: NavigationModel.Screen) = false
}
