/*
 * A contact entry with the settings FAQ title and icon; tapping it opens a fixed support page URL
 * through IntentUtils.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.IntentUtils

class ContactFAQ(
    val intentUtils: IntentUtils
) : ContactItem("dlg:settings:faq", R.drawable.ic_contact_faq) {
    override fun onAction(view: View) {
        intentUtils.goByUrl("https://support.example/hc/")
    }
}
