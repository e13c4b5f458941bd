/*
 * Feedback form built on the send-us-a-message dialog, with its own title and hint from assets.
 * Sending hands the typed text, social network name and uid to intentUtils to compose the feedback
 * email, then closes the dialog.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils

class FeedbackModel(
    popupModel: PopupModel,
    intentUtils: IntentUtils,
    socialName: SocialManager.SocialName,
    assets: Assets,
    val uid: String
) : SendUsMessageViewModel(popupModel, intentUtils, socialName, assets) {
    override val popup: PopupModel.Popup = PopupModel.Popup.FEEDBACK
    override val title: CharSequence = assets.getText("android:dlg:feedback:title")
    override val hint: CharSequence = assets.getText("android:dlg:feedback:hint")

    override fun send() {
        // A send while the button is inactive is ignored and leaves the dialog open.
        if (!buttonActive) return

        intentUtils.sendFeedbackEmail("3.8.9", socialName, uid, text)
        close()
    }
}
