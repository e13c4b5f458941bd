/*
 * Popup asking the user to allow notifications, with its texts taken from assets and a heart icon
 * inlined into the description and the allow button. Allowing starts the permission request, and
 * declining stores a denial flag.
 */
package com.privinix.spinthebottle.model.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class NotificationPermissionViewModel(
    val bottle: Bottle,
    assets: Assets = bottle.assets,
    val utils: Utils = bottle.utils,
) : InfoViewModel(bottle.popupModel) {
    override val popup: PopupModel.Popup = PopupModel.Popup.NOTIFICATION_PERMISSION
    override val title: CharSequence = assets.getText("dlg:permissions:title")
    override val action2Text: CharSequence = assets.getText("dlg:permissions:later")
    override val description: CharSequence = replaceHeart(assets.getText("dlg:permissions:desc:v2"))
    override val actionText: CharSequence = replaceHeart(assets.getText("dlg:permissions:allow:v2"))
    override val hasSecondAction = true

    /**
     * Text without the tag is returned unchanged. For example, "Get <heart/> now" gives i = 4 and
     * becomes "Get < now", with the icon span covering [4, 5).
     */
    private fun replaceHeart(text: String): CharSequence {
        val i = text.indexOf("<heart/>")
        if (i == -1) return text
        // The leading '<' of the tag stays as the placeholder character for the icon span
        val withoutTag = text.replace("heart/>", "")

        return SpannableString(withoutTag).apply {
            setSpan(utils.createIconSpan(R.drawable.ic_top_heart, 0.4f, 2.0f, 0.0f, 2.0f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun act() {
        bottle.permissionManager.requestPermission()
        close()
    }

    /**
     * Declining writes notifications_permission_denied = true to a private preferences file before
     * the base cancel runs.
     */
    override fun cancel() {
        bottle.getSharedPreferences("permissions_bottle_shared_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("notifications_permission_denied", true)
            .apply()
        super.cancel()
    }
}
