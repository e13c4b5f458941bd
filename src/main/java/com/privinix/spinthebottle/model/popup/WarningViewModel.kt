/*
 * Info popup that shows a caller-supplied warning text under the flood-warning title; its one
 * action only closes it, and the second action's label is empty.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.utils.Assets

class WarningViewModel(
    popupModel: PopupModel,
    assets: Assets,
    warning: String,
) : InfoViewModel(popupModel) {

    override val popup: PopupModel.Popup = PopupModel.Popup.WARNING

    override fun act() {
        close()
    }

    override val title: String = assets.getText("dlg:floodwarn:title")

    override val description: String = warning

    override val actionText: String = assets.getText("dlg:floodwarn:ok")

    override val action2Text: String = ""
}
