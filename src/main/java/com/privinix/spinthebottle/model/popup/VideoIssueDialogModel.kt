/*
 * Backs the video-issue info dialog: title, description and button text are read from assets on
 * construction, and the action closes the dialog.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.utils.Assets

class VideoIssueDialogModel(assets: Assets, popupModel: PopupModel) :
    InfoViewModel(popupModel) {

    override val popup = PopupModel.Popup.VIDEO_ISSUE

    override val title = assets.getText("dlg:video:issue:title")

    override val action2Text = ""

    override val description = assets.getText("dlg:video:issue:text")

    override val actionText = assets.getText("dlg:video:issue:btn")

    override fun act() = close()
}
