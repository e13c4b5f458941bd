/*
 * Describes an info popup saying the music favourites list is full. Its title, description and
 * button text are read from assets once, when the model is built, and everything else comes from
 * InfoModel.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.PopupModel

class FavouritesFullModel(
    val bottle: Bottle
) : InfoModel(bottle, PopupModel.Popup.FAVOURITES_FULL) {

    private val assets = bottle.assets

    override val infoTitle: String = assets.getText("dlg:music:favourites_overflow:title")
    override val infoText: CharSequence = assets.getText("dlg:music:favourites_overflow:desc")
    override val actionText: CharSequence = assets.getText("dlg:music:favourites_overflow:btn")
}
