/*
 * Legal notice for music with fixed texts; close button, background and screen removal all keep
 * the base behaviour.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.PopupModel

internal class YoutubeLegalModel(bottle: Bottle) :
        InfoModel(bottle, PopupModel.Popup.YOUTUBE_LEGAL) {
    private val assets = bottle.assets
    override val infoTitle = assets.getText("dlg:music_legal:title")
    override val infoText = assets.getText("dlg:music_youtube:body")
    override val actionText = assets.getText("dlg:music_legal:btn")
}
