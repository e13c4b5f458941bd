/*
 * Shows a ban popup built from the user_ban entry in game data, or from an empty UserBanMessage
 * when none is stored. Title, button and image are fixed at construction. The description is
 * rebuilt on each read, so the remaining time follows the current clock. The only action logs the
 * user out.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.UserBanMessage
import com.privinix.spinthebottle.databinding.PopupInfoBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel

import kotlinx.coroutines.CoroutineScope

class BanModel(val bottle: Bottle) : InfoModel(bottle, PopupModel.Popup.BAN) {
    private val gameData = bottle.gameData
    private val assets = bottle.assets
    private val timeUtils = bottle.timeUtils
    private val res = bottle.resources

    private val ban = gameData.getData<UserBanMessage>("user_ban") ?: UserBanMessage()

    override val closeOnClickOutside = false

    override val infoTitle: String = assets.getText("dlg:banned:title")

    override val actionText: CharSequence = assets.getText("android:settings:logout")

    override val imageRes = if (ban.male) R.drawable.ic_ban else R.drawable.ic_ban_female

    override val infoText: CharSequence
        get() {
            // A positive banned_left is used as the remaining time as it is. Otherwise the
            // remaining time is banned_upto minus the current time. The branches below divide it
            // as milliseconds.
            val banLeft = if (ban.banned_left > 0) ban.banned_left else ban.banned_upto - timeUtils.time
            // Picks the largest unit that fits, truncating the count. For example, 5400000 is not
            // under 3600000 but is under 86400000, so it shows as 5400000 / 3600000 = 1 hours.
            val timeStr = when {
                banLeft < 3600000L -> assets.getFormatString("dlg:banned:minutes", (banLeft / 60000L).toInt())
                banLeft < 86400000L -> assets.getFormatString("dlg:banned:hours", (banLeft / 3600000L).toInt())
                else -> assets.getFormatString("dlg:banned:days", (banLeft / 86400000L).toInt())
            }
            // Uses the localized text for the reason code, then the raw reason if that is blank,
            // then the undefined-reason text if both are blank.
            val reason = assets.getText("dlg:banned:reason:${ban.banned_reason}")
                .ifBlank { ban.banned_reason }
                .ifBlank { assets.getText("dlg:banned:reason:undefined") }

            val text = assets.getFormatString("dlg:banned:desc", timeStr, reason)
            // Finds where the time string sits in the formatted description, so that only that
            // range is set in bold.
            val i = text.indexOf(timeStr)
            val result: CharSequence = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), i, i + timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return result
        }

    override fun hasDarkerBackground(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.WAITING

    override fun onAction() {
        bottle.logout()
    }

    override fun onPrepareSuccess(bind: PopupInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Set after the base preparation, so this minimum width is the last one applied.
        bind.infoPopup.minWidth = res.getDimensionPixelSize(R.dimen.ban_message_width)
    }
}
