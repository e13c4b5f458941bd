/*
 * A contact entry with the settings messenger title and its own icon; tapping it opens a fixed
 * messenger page URL through IntentUtils.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.IntentUtils

class ContactMessenger(val intentUtils: IntentUtils) :
    ContactItem("dlg:settings:messenger", R.drawable.ic_contact_fb) {
    override fun onAction(view: View) {
        intentUtils.goByUrl("https://messenger.example/page")
    }
}
