/*
 * Looks up localized texts by key through the assets object and writes them into TextView and
 * EditText widgets, often as spannable strings with inline icons, colors and bold styles for
 * prices, counts, timers and purchase messages. Collaborators come in through the constructor and
 * default to what the app object exposes. Apart from the compiled pattern, the class keeps no
 * state, and every method writes its result straight into the view it is given. Most timer methods
 * take an absolute moment and subtract timeUtils.time to get the remaining span, while
 * setCountdownTimer and setDuration take the span itself.
 */
package com.privinix.spinthebottle.utils.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.widget.EditText
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.imageSpan
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.pickColor
import com.privinix.spinthebottle.utils.span
import com.privinix.spinthebottle.utils.statistics.SimpleTime

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.roundToInt

class TextAdapter @JvmOverloads constructor(
    private val app: Bottle,
    private val context: Context = app,
    private val resources: Resources = context.resources,
    private val assets: Assets = app.assets,
    private val ownInfo: OwnUserInfo = app.ownInfo,
    private val utils: Utils = app.utils,
    private val timeUtils: TimeUtils = app.timeUtils
) {

    // Matches "$key:subkey" references to asset texts
    private val assetTextPattern: Pattern = Pattern.compile("\\$(\\w+(:\\w+)+)")

    /**
     * A null input clears the view. Only references with at least one colon segment match, so
     * "$coins" stays literal while "Play $menu:start" becomes "Play " followed by
     * assets.getText("menu:start").
     */
    fun setText(textView: TextView, str: String?) {
        if (str == null) {
            textView.text = ""
            return
        }

        var text = str

        // Each "$key:subkey" found is replaced by its own asset text, taken literally, and the
        // result is assigned to text.
        assetTextPattern.matcher(text).let { matched ->
            val sb = StringBuffer()
            while (matched.find()) {
                val key = matched.group(1)
                // Group 1 excludes the dollar sign, and quoteReplacement stops any "$" or "\"
                // inside the asset text from being read as a group reference by appendReplacement.
                matched.appendReplacement(sb, Matcher.quoteReplacement(assets.getText(key)))
            }
            // Copies everything after the last match; with no match at all, the whole string is
            // copied unchanged.
            matched.appendTail(sb)
            text = sb.toString()
        }

        // The comparison is against the unresolved input str, not the resolved text, and
        // assignment is skipped when they are equal.
        if (TextUtils.equals(textView.text, str)) return

        textView.text = text
    }

    /**
     * Example: text "Buy for %s now", placeholder "%s", price 50 gives "Buy for " + NBSP + "50" +
     * " now" with position 8; the heart icon covers the NBSP at 8..9, and color and bold cover
     * 8..11.
     */
    fun setSpannedTextWithPrice(textView: TextView, trKey: String, price: Int, placeholder: String) {
        val countInText = NBSP + price.toString()
        val text = assets.getText(trKey)
        val color = textView.context.pickColor(R.color.price_top)
        // Only the first two pieces around the placeholder are used; a text with no placeholder
        // has one piece and gets the price at its end, and any text after a second placeholder is
        // dropped.
        val textSplit = text.split(placeholder).toTypedArray()
        // When the placeholder exists, its index equals the length of textSplit[0], so the spans
        // land on the inserted NBSP and price.
        val position = text.indexOf(placeholder).let { if (it < 0) text.length else it }

        textView.text = SpannableStringBuilder()
            .append(textSplit[0])
            .append(countInText)
            .append(textSplit.getOrElse(1) { "" })
            .apply {
                // The icon's padding value depends on whether the device runs an SDK level below
                // 28.
                val fixPadding = if (Build.VERSION.SDK_INT < 28) 2f else 4f
                setSpan(
                    utils.createIconSpan(
                        R.drawable.ui_store_heart,
                        IMG_SIZE, fixPadding, 0f,
                        resources.getDimension(R.dimen.price_heart_padding)
                    ),
                    position,
                    position + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the price also
                // takes the color; the bold span below behaves the same way.
                setSpan(
                    ForegroundColorSpan(color),
                    position,
                    position + countInText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    position,
                    position + countInText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
    }

    /**
     * A null or empty key leaves the view's current text untouched, but additionalValue is still
     * appended; when the lookup returns empty, the key itself is shown.
     */
    @JvmOverloads
    fun setAssetsText(
        textView: TextView,
        textKey: String?,
        additionalValue: String?,
        isHtml: Boolean = false,
        removeNewline: Boolean = false
    ) {
        textKey?.takeIf { !TextUtils.isEmpty(it) }?.let {
            val text = assets.getText(it).run {
                if (removeNewline) replace(Regex("[\n]"), " ") else this
            }
            if (TextUtils.isEmpty(text)) {
                textView.text = it
            } else {
                // return@let leaves only the lambda, so additionalValue below is still appended
                // after the HTML text.
                if (isHtml) return@let textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
                textView.text = text
            }
        }

        additionalValue?.let {
            if (TextUtils.isEmpty(it)) return@let
            textView.append(it)
        }
    }

    fun setAssetsHint(view: EditText, textKey: String?) {
        view.hint = assets.getText(textKey)
    }

    /**
     * timeMs is a remaining duration, not a moment; the timer icon is placed before the readable
     * time.
     */
    fun setCountdownTimer(textView: TextView, timeMs: Long, scaleFactor: Float = 1f) {
        textView.text = context.imageSpan(R.drawable.ic_timer_tops) {
            iconScale = scaleFactor
            topPadding = 0f
            leftPadding = 0f
            rightPadding = resources.getDimension(R.dimen.price_heart_padding)
        } + TimeUtils.toTimerReadable(timeMs) { assets.getText(it) }
    }

    /**
     * Example: countHas 3 and countNeeded 10 give "  3/10"; the image replaces index 0, lastPos is
     * 3, and bold covers "  3" but not "/10".
     */
    fun setLockedCount(textView: TextView, countHas: Int, countNeeded: Int, hintImage: ImageSpan?) {
        fun Any.toStr() = toString()

        val spannable = SpannableStringBuilder().apply {
            // The first space hosts the image span and the second separates it from the number.
            append("  ")
            setSpan(hintImage, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(countHas.toStr())
        }

        val lastPos: Int = spannable.length
        spannable.append("/").append(countNeeded.toStr())

        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, lastPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.text = spannable
    }

    /**
     * Once availableAt is reached or passed, the collect label is shown; otherwise it counts down
     * the remaining milliseconds.
     */
    fun setTokensCollectText(textView: TextView, availableAt: Long, scale: Float = 1f) {
        if (availableAt <= timeUtils.time) {
            textView.text = assets.getText("dlg:vip:btn:collect")
            return
        }

        setCountdownTimer(textView, availableAt - timeUtils.time, scale)
    }

    fun setActiveVipText(textView: TextView, tokens: Int) {
        val time = bold(tokens.toString()).plus(" ")
        val text = assets.getText("dlg:vip:tokens:desc")
        textView.text = time + text
    }

    fun setLockedGestureCount(textView: TextView, countNeeded: Int) {
        // The numerator comes from ownInfo.totalKisses, not from a parameter.
        val time = bold(ownInfo.totalKisses.toString())
        val needed = "/$countNeeded"
        textView.text = time + needed
    }

    fun setPutOnSongText(textView: TextView, media: MediaInfo?) {
        media ?: return
        textView.text = assets.getFormatString("ios:dlg:music_confirm:desc", media.songName, media.heartPrice)
    }

    fun setStepText(textView: TextView, step: Float) {
        // The step is truncated toward zero, so 2.7 shows as step 2 of a fixed total of 5.
        textView.text = assets.getFormatString("tutorial:step", step.toInt(), 5)
    }

    /**
     * A moment already in the past shows the processing label with no padding; otherwise the left
     * padding is 22 times the display density, e.g. 44 px at density 2.
     */
    fun setLeagueResultsIn(textView: TextView, time: Long) {
        if (time < timeUtils.time) {
            textView.text = assets.getText("dlg:league:processing")
            textView.setPadding(0, 0, 0, 0)
            return
        }
        setTopResultsIn(textView, time)
        val padding = utils.getRealMetrics(textView.context).density * 22
        textView.setPadding(Math.round(padding), 0, 0, 0)
    }

    /**
     * Over a day it shows days and hours, over an hour hours and minutes, and over a minute
     * minutes and seconds; up to a minute it shows seconds only, and zero or negative shows "0"
     * seconds. All parts are joined by single spaces.
     */
    fun setTopResultsIn(textView: TextView, time: Long) {
        val text = ArrayList<String>()
        text.add(assets.getText("dlg:top:timer:results_in"))
        val timeleft = SimpleTime(time - timeUtils.time)
        if (timeleft.ts > 86400000L) {
            text.add(timeleft.days.toString())
            text.add(assets.getText("dlg:top:timer:days"))
            text.add(timeleft.hours.toString())
            text.add(assets.getText("dlg:top:timer:hours"))
        } else if (timeleft.ts > 3600000L) {
            text.add(timeleft.hours.toString())
            text.add(assets.getText("dlg:top:timer:hours"))
            text.add(timeleft.minutes.toString())
            text.add(assets.getText("dlg:top:timer:minutes"))
        } else if (timeleft.ts > 0) {
            if (timeleft.ts > 60000L) {
                text.add(timeleft.minutes.toString())
                text.add(assets.getText("dlg:top:timer:minutes"))
            }
            text.add((if (timeleft.ts > 0) timeleft.seconds else 0).toString())
            text.add(assets.getText("dlg:top:timer:seconds"))
        } else {
            text.add(0.toString())
            text.add(assets.getText("dlg:top:timer:seconds"))
        }
        textView.text = TextUtils.join(" ", text)
    }

    /**
     * In gift mode 1, the title gets a bold title-size span and no trailing newline; every other
     * title ends with "\n".
     */
    fun setHeadlineTitle(textView: TextView, giftMode: Int, content: ContentModel.Content?) {
        if (giftMode == 1) {
            val giftTitle = SpannableString(assets.getText("mobile:dlg:gift:multiselect"))
            val textStyle = TextAppearanceSpan(null, Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.title_size), null, null)
            giftTitle.setSpan(textStyle, 0, giftTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = giftTitle
            return
        }
        val title =
            if (content == ContentModel.Content.GESTURES)
                assets.getText("dlg:gesture:send")
            else {
                // The cast requires context to be the Bottle instance; another Context type throws
                // ClassCastException.
                val model = (context as Bottle).playerHolder.player
                if (context.ownInfo.isOwnId(model?.id)) {
                    assets.getFormatString("dlg:music:title")
                } else {
                    // The title is formatted with an empty argument, and trim removes whitespace
                    // left where it would go.
                    assets.getFormatString("dlg:gift:title", "").trim()
                }
            }
        textView.text = title + "\n"
    }

    fun setBottlePassTimer(textView: TextView, timeLeft: Long) {
        // The remaining time is clamped at zero, so a passed moment still yields a readable zero
        // timer.
        textView.text = TimeUtils.toTimerReadable(Math.max(timeLeft - timeUtils.time, 0)) { assets.getText(it) }
    }

    fun setBottlePassNextLevelTimer(textView: TextView, timeLeft: Long) {
        val res = TimeUtils.toTimerDigital(Math.max(timeLeft - timeUtils.time, 0))
        val density = resources.displayMetrics.density
        val ICON_SCALE = 0.65f
        val LEFT_PADDING = 5 * density

        // The leading space exists only to host the icon span at index 0.
        val spannable = SpannableString(" $res")

        val chip = utils.createIconSpan(
            R.drawable.ic_timer_tops,
            iconScale = ICON_SCALE,
            topPadding = 0f, leftPadding = 0f, rightPadding = LEFT_PADDING
        )

        spannable.setSpan(chip, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
    }

    /**
     * Returns null for a null message and Unit otherwise; target and new_owner are dereferenced
     * with !!, so a message missing either throws.
     */
    fun setHaremPurchaseText(textView: TextView, message: HaremPurchaseMessage?): Unit? {
        message ?: return null

        val target = message.target
        val prevOwner = message.old_owner
        val newOwner = message.new_owner
        val gender = newOwner!!.male
        val newOwnerName = newOwner.name
        val targetName = target!!.name

        val haremPurchaseText = when {
            // Branch order matters: the second branch matches any purchase of the viewer, so this
            // narrower case, with no previous owner or the viewer as previous owner, must come
            // first.
            ownInfo.isOwnId(target.id) && (prevOwner == null || ownInfo.isOwnId(prevOwner.id)) -> // viewer is the target
                assets.getFormatString("dlg:harem:new:viewer:viewer", newOwnerName, gender)

            ownInfo.isOwnId(target.id) -> // viewer is the target, bought from another owner
                assets.getFormatString("dlg:harem:new:viewer:old", newOwnerName, gender, prevOwner!!.name)

            prevOwner != null && ownInfo.isOwnId(prevOwner.id) && target.id == newOwner.id -> // viewer was the owner, target bought itself
                assets.getFormatString("dlg:harem:target:target:viewer", targetName, target.male)

            prevOwner != null && ownInfo.isOwnId(prevOwner.id) -> // viewer was the owner
                assets.getFormatString("dlg:harem:new:target:viewer", newOwnerName, gender, targetName)

            else -> "WRONG STATE?"
        }
        // The result reads: message, the "for" label, NBSP, heart icon, NBSP, then the bold price
        // at 1.1 times the view's text size, e.g. 40 px becomes 44 px.
        textView.text = SpannedString
            .valueOf("$haremPurchaseText ${assets.getText("dlg:harem:for")}$NBSP")
            .plus(context.imageSpan(R.drawable.ui_store_heart) {
                iconScale = 0.85f
                topPadding = 0f
                leftPadding = 0f
                rightPadding = resources.displayMetrics.density
            }).plus(NBSP).plus(
                span(message.price.toString(),
                    TextAppearanceSpan(null, Typeface.BOLD, (textView.textSize * HAREM_PURCHASE_PRICE_FACTOR).roundToInt(), null, null)
                )
            )
        return Unit
    }

    /**
     * duration is in seconds, so 125 gives "2:05"; Locale.ENGLISH keeps the digits ASCII on every
     * device locale.
     */
    fun setDuration(textView: TextView, duration: Int) {
        val minutes = duration / 60
        val seconds = duration % 60
        textView.text = String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    fun setBottlePassDialogTimer(textView: TextView, timeLeft: Long) {
        val time = timeLeft - timeUtils.time
        textView.text = if (time <= 0) {
            bold(assets.getText("dlg:bottle_pass:finished"))
        } else {
            // Every "%" is stripped from the label before the bold readable time is appended.
            SpannedString.valueOf(assets.getText("dlg:bottle_pass:timer").replace("%", ""))
                .plus(bold(TimeUtils.toTimerReadable(time) { assets.getText(it) }))
        }
    }

    companion object {
        /**
         * A non-breaking space keeps icons and numbers from wrapping onto separate lines.
         */
        const val NBSP = '\u00A0'
        private const val IMG_SIZE = 0.7f
        private const val HAREM_PURCHASE_PRICE_FACTOR = 1.1f
    }
}
