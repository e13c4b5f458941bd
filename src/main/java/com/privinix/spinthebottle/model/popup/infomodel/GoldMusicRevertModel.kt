/*
 * Supplies the texts for a music-revert notice, read once from assets when the model is built.
 * closeOnClickOutside is false, so a tap outside the popup is not meant to close it.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.PopupModel

class GoldMusicRevertModel(bottle: Bottle) : InfoModel(bottle, PopupModel.Popup.GOLD_MUSIC_REVERT) {
    private val assets = bottle.assets

    override val closeOnClickOutside: Boolean = false

    override val infoTitle: String = assets.getText("dlg:music_revert:title")
    override val infoText: CharSequence = assets.getText("dlg:music_revert:msg")
    override val actionText: CharSequence = assets.getText("dlg:music_revert:btn")
}
