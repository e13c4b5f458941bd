/*
 * Shared contract and default behaviour for unlocked-item popups. Implementations supply raw
 * fields: icon, value, bonus, description text and images. From these the interface builds the
 * displayed description, the button label and share visibility. takeUp shares the first image with
 * media, flies any positive bonus hearts from the clicked view, then calls onTakeUp.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import androidx.databinding.Observable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

interface UnlockedItemModel : Observable {
    val utils: Utils
    val context: Context
    val assets: Assets
    val isSocialPostingSupported: Boolean
    val storeHeart: StoreHeartModel
    val images: Array<String>
    var willShare: Boolean
    val onTakeUp: () -> Unit

    val _icon: Int?
    val _value: Int?
    val bonusValue: Int?
    val isLocked: Boolean
    val _description: CharSequence
    val iconScale: Float?
    val iconTextPadding: Float get() = context.resources.displayMetrics.density * 2
    /**
     * This scans the images in order and stops at the first one whose gift has vkMedia. It returns
     * true only if posting is supported, so a later image is never checked.
     */
    val isShareable: Boolean
        get() {
            for (image in images) {
                val gift = assets.gifts[image]
                if (gift?.vkMedia != null) {
                    if (isSocialPostingSupported) {
                        return true
                    }
                    break
                }
            }
            return false
        }

    /**
     * With a nonzero bonus, e.g. 5, the label is the bonus text, then " + ", then a bold "5". The
     * heart icon span covers the space after the plus. A negative bonus also takes this path, and
     * zero or null gives the continue text.
     */
    fun getButtonText(): CharSequence {
        val bonus = bonusValue ?: 0
        if (bonus != 0) {
            val res = SpannableStringBuilder(assets.getText("dlg:day_bonus:btn"))
            res.append(" + ")
            res.setSpan(
                utils.createIconSpan(R.drawable.ic_bonus_heart, 0.75f, 0f, iconTextPadding, iconTextPadding),
                res.length - 1,
                res.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val start = res.length
            res.append(bonus.toString())
            res.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                res.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return res
        }

        return SpannableStringBuilder(assets.getText("dlg:achievement:btn_continue"))
    }

    val shareVisibility: Int
        get() = if (isShareable) View.VISIBLE else View.GONE

    val description: CharSequence
        get() {
            // For example, "Got <value/> pts" with value 12 gives index 4. The icon span covers
            // "<". The next 7 characters, "value/>", become "12", so "<" renders as the icon and
            // "12" as bold. Only the first marker is replaced.
            val description = SpannableStringBuilder(_description)
            var index = description.indexOf("<value/>")
            val icon = _icon
            val value = _value
            // The "<value/>" tag becomes the icon followed by the bold value
            if (icon != null && value != null && index >= 0) {
                val iconSpan = utils.createIconSpan(
                    icon,
                    iconScale ?: 1f,
                    0f,
                    iconTextPadding,
                    iconTextPadding
                )
                val valueString = value.toString()
                val length = "<value/>".length
                description.setSpan(iconSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index++
                description.replace(index, index + length - 1, valueString)
                description.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + valueString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // The follow-up line is appended whether or not a marker was replaced.
            description.append("\n" + assets.getText("dlg:level_up:content2"))

            return description
        }

    fun takeUp(view: View) {
        // Only the first gift with media is shared, with willShare passed through. The hearts
        // start at the view's centre in screen coordinates.
        val gifts = images.map { assets.gifts[it] }.filter { it?.vkMedia != null }
        gifts.getOrNull(0)?.share(willShare)

        bonusValue?.let {
            if (it > 0) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                storeHeart.createIncomingHeart(
                    it,
                    location[0] + view.width / 2f,
                    location[1] + view.height / 2f
                )
            }
        }

        onTakeUp()
    }
}
