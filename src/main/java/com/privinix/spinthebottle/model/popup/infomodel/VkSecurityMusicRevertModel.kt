/*
 * Explains that music access depends on the user's page privacy setting and offers to open the
 * privacy settings page or to cancel. It has no close button and is removed on leaving the game
 * screen.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel

internal class VkSecurityMusicRevertModel(bottle: Bottle) :
        InfoModel(bottle, PopupModel.Popup.VK_SECURITY_MUSIC_REVERT) {
    override val closeOnClickOutside = false

    private val assets = bottle.assets
    private val res = bottle.resources
    private val intentUtils = bottle.intentUtils
    override val infoTitle = assets.getText("dlg:music_revert:title")
    override val infoText: CharSequence = res.getText(R.string.vk_music_page_privacy)
    override val actionText = assets.getText("ios:dlg:settings:title")
    /**
     * Replaces the base's default cancelText with a localized cancel label.
     */
    override val cancelText = assets.getText("ios:cancel")

    /**
     * Opens the privacy settings address through intentUtils, then closes the popup.
     */
    override fun onAction() {
        intentUtils.goByUrl("https://m.vk.ru/settings?act=privacy")
        close()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.GAME
}
