/*
 * Info dialog that shows the message passed in at construction under a title read from assets; its
 * single button closes it, and the second action text is empty.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.utils.Assets

class ErrorViewModel(popupModel: PopupModel, assets: Assets, private val error: String) :
    InfoViewModel(popupModel) {
    override val title: String = assets.getText("ios:dlg:soft_error:title")
    override val description: String
        get() = error
    override val actionText: String = assets.getText("dlg:floodwarn:ok")
    override val action2Text = ""

    override val popup: PopupModel.Popup = PopupModel.Popup.ERROR

    override fun act() {
        close()
    }
}
