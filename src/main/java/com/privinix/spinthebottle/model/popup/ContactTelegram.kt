/*
 * A contact entry with the settings telegram title and its own icon; tapping it opens a fixed chat
 * bot URL through IntentUtils.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.IntentUtils

class ContactTelegram(val intentUtils: IntentUtils) :
    ContactItem("dlg:settings:telegram", R.drawable.ic_contact_telegram) {
    override fun onAction(view: View) {
        intentUtils.goByUrl("https://chat.example/bot")
    }
}
