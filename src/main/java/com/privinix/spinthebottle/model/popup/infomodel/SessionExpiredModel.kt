/*
 * Popup shown when the session has expired, with fixed title, text and image and no close button.
 * Its action clears stored session data, closes the popup and then logs the user out. It is
 * removed on leaving the waiting screen.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel

internal class SessionExpiredModel(val bottle: Bottle) :
        InfoModel(bottle, PopupModel.Popup.SESSION_EXPIRED) {
    override val closeOnClickOutside = false
    private val assets = bottle.assets
    private val gameData = bottle.gameData
    override val infoTitle = assets.getText("dlg:session_expired:title")
    override val infoText = assets.getText("dlg:session_expired:text2")
    override val actionText = assets.getText("html:dlg:server_error:btn")
    override val imageRes = R.drawable.ic_error_session_expired

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.WAITING

    /**
     * Clears the session_expired entry and entry 13 from game data, closes the popup, and only
     * after that calls logout.
     */
    override fun onAction() {
        gameData.run {
            clearData("session_expired")
            clearData(13)
        }
        close()
        bottle.logout()
    }
}
