/*
 * Emoji popup click handlers: each gets the Bottle from the view's context and finishes the
 * current popup before showing VipModel or sending the emoji.
 */
package com.privinix.spinthebottle.model.content

import android.view.View
import com.privinix.spinthebottle.model.popup.VipModel
import com.privinix.spinthebottle.utils.getBottle

class EmojiActions {

    fun know(view: View) {
        val bottle = view.context.getBottle()
        bottle.popupModel.finishPopup()
        VipModel(bottle, 1).show(false)
    }

    fun send(view: View) {
        val bottle = view.context.getBottle()
        bottle.popupModel.finishPopup()
        bottle.chatModel.sendEmojiUnchecked()
    }
}
