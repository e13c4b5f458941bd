/*
 * Both handlers close the open popup through the bottle reached from the view's context, then
 * record whether authorization must be forced into the web view.
 */
package com.privinix.spinthebottle.model

import android.view.View
import com.privinix.spinthebottle.utils.getBottle

class OptionalAuthorizer {
    fun startAppAuth(view: View) {
        view.context.getBottle().apply {
            popupModel.finishPopup()
            bottleState.forcedWebAuth = false
        }
    }

    fun startWebviewAuth(view: View) {
        view.context.getBottle().apply {
            popupModel.finishPopup()
            bottleState.forcedWebAuth = true
        }
    }
}
