/*
 * Synthetic chat entry advertising VIP; tapping it shows the VIP popup. Its text is rebuilt on
 * each read by joining a description and a more-info string with a space. Every occurrence of VIP
 * in the description is made bold, and so is the whole appended more-info part.
 */
package com.privinix.spinthebottle.api.data.synthetic

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.model.popup.VipModel
import com.privinix.spinthebottle.utils.Assets

class ChatVipMessage(val bottle: Bottle) : BaseGameMessage(TYPE), ChatAction {

    private val assets: Assets by lazy { bottle.assets }

    override fun act(view: View) {
        VipModel(bottle).show(false)
    }

    override val text: CharSequence
        get() = assets.getText("chat:vip:desc").let { desc ->
            assets.getText("chat:vip:more").let { more ->
                if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(more)) {
                    val result = SpannableStringBuilder(desc).append(' ')
                    // Example: desc "Get VIP now" has 11 characters and becomes 12 with the space,
                    // so more starts at 12; VIP found at index 4 is bolded from 4 to 7.
                    val startMore = result.length
                    result.append(more)

                    // The span length comes from the marker's byte count, which equals its
                    // character count for this ASCII marker.
                    val bold = VIP_ROYAL.toByteArray()
                    for (i in desc.indices) {
                        if (desc.startsWith(VIP_ROYAL, i))
                            result.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    i,
                                    i + bold.size,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                    }
                    result.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startMore,
                            result.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    result
                } else {
                    ""
                }
            }
        }

    companion object {
        internal const val TYPE = "action_vip_chat"
        private const val VIP_ROYAL = "VIP"
    }
}
