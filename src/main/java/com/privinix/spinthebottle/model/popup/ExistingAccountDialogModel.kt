/*
 * Info dialog for the existing-account popup. Title, text and button label are read from assets
 * once, at construction; the button only closes it, and the second action label is empty.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.utils.Assets

class ExistingAccountDialogModel(assets: Assets, popupModel: PopupModel) : InfoViewModel(popupModel) {
    override val popup: PopupModel.Popup = PopupModel.Popup.EXISTING_ACCOUNT
    override val title: String = assets.getText("dlg:existing_account:title")
    override val description: String = assets.getText("dlg:existing_account:text")
    override val actionText: String = assets.getText("dlg:existing_account:btn")
    override val action2Text = ""

    override fun act() {
        close()
    }
}
