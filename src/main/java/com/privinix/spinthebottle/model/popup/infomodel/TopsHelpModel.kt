/*
 * Help popup for one tops category, with its title and text taken from that category's help keys.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.TopsModel

internal class TopsHelpModel(bottle: Bottle, val category: TopsModel.Category) :
        InfoModel(bottle, PopupModel.Popup.TOPS_HELP) {
    private val assets = bottle.assets
    override val infoTitle = assets.getFormatString(category.helpTitle)
    /**
     * The body is the category's own help text, then a blank line, then a help text shared by all
     * categories.
     */
    override val infoText = assets.getText(category.helpText) + "\n\n" +
            assets.getText("dlg:top:help:text:common")
    override val actionText = assets.getText("dlg:navigate_vip:btn")
}
