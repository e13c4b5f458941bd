/*
 * A clickable user-name span. A tap sets the chat receiver to the span's user, and the name is
 * drawn bold, transparent and without an underline.
 */
package com.privinix.spinthebottle.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.UserShort

class NameSpan(
    val color: Int? = null,
    val bottle: Bottle? = null,
    val user: UserShort? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {

        // Nothing happens unless both bottle and user are set.
        bottle?.run {
            this@NameSpan.user?.let {
                chatModel.receiver = it
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Drawing the text transparent hides the glyphs even though the span stays clickable.
        ds.color = Color.TRANSPARENT
        ds.isUnderlineText = false
        ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
