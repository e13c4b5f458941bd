/*
 * Message popup for reporting a user. It reuses the send-us-message form with its own title and
 * hint. On send it passes the typed text together with the reporter's id, the current game id, the
 * current time and the reported profile to the report intent, then closes.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.TimeUtils

class ReportUserViewModel(popupModel: PopupModel,
                          intentUtils: IntentUtils,
                          socialName: SocialManager.SocialName,
                          assets: Assets,
                          val profileMessage: ProfileMessage,
                          val ownUserInfo: OwnUserInfo,
                          val gameModel: GameModel,
                          val timeUtils: TimeUtils) :
        SendUsMessageViewModel(popupModel, intentUtils, socialName, assets) {
    override val popup = PopupModel.Popup.REPORT_USER
    override val title: CharSequence = assets.getText("dlg:report_user:title")
    override val hint: CharSequence = assets.getText("dlg:report_user:hint")

    override fun send() {
        // Ignores the send until the base form marks the button active.
        if (!buttonActive)
            return

        // The time is read at send time, not when the popup opened.
        intentUtils.sendReportUser("3.8.9", ownUserInfo.id, gameModel.gameId,
                timeUtils.time, socialName, profileMessage, text)
        close()
    }
}
