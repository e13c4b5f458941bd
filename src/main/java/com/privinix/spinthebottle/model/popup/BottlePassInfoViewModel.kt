/*
 * Fills the shared info popup with bottle pass texts read from assets by key. Its single action
 * just closes the popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.utils.Assets

class BottlePassInfoViewModel(
    popupModel: PopupModel,
    assets: Assets
) : InfoViewModel(popupModel) {

    override val title: String = assets.getText("dlg:bottle_pass_info:title")
    /**
     * The two description texts are joined by a blank line.
     */
    override val description = "${assets.getText("dlg:bottle_pass_info:desc1")}\n\n${
        assets.getText(
            "dlg:bottle_pass_info:desc2"
        )
    }"
    override val actionText: String = assets.getText("dlg:floodwarn:ok")
    override val action2Text: String = ""

    override fun act() {
        close()
    }

    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.BOTTLE_PASS_INFO
}
