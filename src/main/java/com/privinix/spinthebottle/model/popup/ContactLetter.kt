/*
 * A contact entry for email feedback that keeps the popup model, intent helper, social network
 * name and user id, so each tap builds a new FeedbackModel and shows it asynchronously.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.IntentUtils

class ContactLetter(
    val popupModel: PopupModel,
    val intentUtils: IntentUtils,
    val sn: SocialManager.SocialName,
    val uid: String
) : ContactItem("dlg:settings:email", R.drawable.ic_contact_letter) {
    override fun onAction(view: View) {
        FeedbackModel(popupModel, intentUtils, sn, uid).showAsync()
    }
}
