/*
 * Shows an information popup with one action and a hidden close button, whose description is HTML
 * with custom tags such as token or gold shown as inline icons. The description getter logs the
 * raw text and parses it with HtmlCompat. For each known tag, its handler leaves a zero-width mark
 * at the opening and, on the closing, covers the text between with an image span. Acting closes
 * the popup and then runs the caller's close action.
 */
package com.privinix.spinthebottle.model.popup

import android.text.Editable
import android.text.Spannable
import android.text.style.ImageSpan

import androidx.core.text.HtmlCompat

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker

class SimpleInfoViewModel(
    popupModel: PopupModel,
    assets: Assets,
    val utils: Utils,
    override val title: String,
    private val descriptionRaw: String,
    val closeAction: () -> Unit
) : InfoViewModel(popupModel) {

    override val closeOnClickOutside = false
    override val hasSecondAction = false
    override val actionText: String = assets.getText("dlg:floodwarn:ok")
    override val action2Text: CharSequence = ""
    override val popup = PopupModel.Popup.INFO
    override val isCloseHidden: Boolean = true

    /**
     * Returns the last span of the given type that is flagged as a mark, or null if there is none;
     * the tag handler uses this to find where the open tag began.
     */
    private fun <T : Any> Editable.getLast(kind: Class<T>): T? =
        getSpans(0, length, kind).lastOrNull {
            getSpanFlags(it) == Spannable.SPAN_MARK_MARK
        }

    /**
     * close() is called before closeAction, so the callback runs after the popup has been asked to
     * close.
     */
    override fun act() {
        close()
        closeAction()
    }

    /**
     * The getter parses and logs again on every read, because it holds no cached result.
     */
    override val description: CharSequence
        get() {
            crashtracker.log("Info desc: $descriptionRaw")
            val description = HtmlCompat.fromHtml("<html>$descriptionRaw</html>", HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, null, { isOpening, tag, output, xmlReader ->
                val imageSpan = when (tag) {
                    "token" -> utils.createIconSpan(R.drawable.ic_token, 0.7f, 0.85f, 0f, 2f)
                    "timer" -> utils.createIconSpan(R.drawable.bottle_pass_timer, 1.4f, 1f, 0f, 1f)
                    "kiss" -> utils.createIconSpan(R.drawable.ic_top_kiss, 0.5f, 1f, 0f, 0f)
                    "gold" -> utils.createIconSpan(R.drawable.ic_top_heart, 0.5f, 0.5f, 0f, 2f)
                    "friends" -> utils.createIconSpan(R.drawable.friends_counter_ic, 0.7f, 0f, 0f, 2f)
                    "expensive" -> utils.createIconSpan(R.drawable.ic_top_most_expensive, 0.49f, -0.5f, 0f, 2f)
                    "league_score" -> utils.createIconSpan(R.drawable.ic_league_score, 0.8f, -1f, 0f, 2f)
                    "inactive_gold" -> utils.createIconSpan(R.drawable.ic_inactive_heart, 0.82f, 0f, 0f, 2f)
                    else -> null
                }
                if (imageSpan != null) {
                    val length = output.length
                    if (isOpening) {
                        // Mark where the tag starts; the icon replaces the text on closing
                        output.append(tag)
                        output.setSpan(imageSpan, length, length, Spannable.SPAN_MARK_MARK)
                    } else {
                        // The mark from the opening tag is always removed here, so a later closing
                        // finds its own mark and not this one.
                        val span = output.getLast(ImageSpan::class.java)
                        val where = output.getSpanStart(span)
                        output.removeSpan(span)
                        // The image span covers the appended tag name plus any text inside the
                        // tag. For example, a token tag opened at offset 4 appends five
                        // characters, and with nothing inside, the span runs from 4 to 9.
                        if (where != length) {
                            output.setSpan(imageSpan, where, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            })
            return description
        }
}
