/*
 * Confirmation popup for reporting a chat message. The title, description and button texts come
 * from localized strings, with the sender's name and message filled into the description.
 * Confirming sends the report keyed by the message timestamp.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.ReportIssue
import com.privinix.spinthebottle.utils.Assets

class ReportIssueViewModel(val api: ApiManager, popupModel: PopupModel, assets: Assets,
                           userName: String, message: String, val messageTimestamp: Long)
    : InfoViewModel(popupModel) {

    override val title = assets.getText("dlg:report_issue:title")
    override val description = assets.getFormatString("dlg:report_issue:desc", userName, message)
    override val actionText = assets.getText("dlg:report_issue:ok")
    override val action2Text = assets.getText("dlg:report_issue:cancel")
    override val hasSecondAction = true
    override val popup = PopupModel.Popup.REPORT_ISSUE

    override fun act() {
        // The report identifies the message only by its timestamp.
        api.send(ReportIssue(messageTimestamp))
        close()
    }
}
