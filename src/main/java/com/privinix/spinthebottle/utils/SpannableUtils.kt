package com.privinix.spinthebottle.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

fun bold(str: CharSequence): Spanned = span(str, StyleSpan(Typeface.BOLD))
fun CharSequence.bold(): Spanned = bold(this)

fun colored(str: CharSequence, @ColorInt color: Int): Spanned = span(str, ForegroundColorSpan(color))
fun CharSequence.colored(@ColorInt color: Int): Spanned = colored(this, color)

fun span(given: CharSequence, span: Any): Spanned {
    // A SpannableString argument is changed in place, so the caller's text also gets the span; any
    // other text is copied first.
    val str = given as? SpannableString ?: SpannableString(given)
    str.setSpan(span, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Returns an immutable copy, so later setSpan calls on the working string do not reach the
    // result.
    return SpannedString.valueOf(str)
}

fun underline(str: CharSequence): Spanned = span(str, UnderlineSpan())

fun image(icon: Drawable, init: ImageSpanBuilder.() -> Unit): ImageSpan =
        ImageSpanBuilder(icon).apply(init).build()

fun Context.imageSpan(@DrawableRes icon: Int, init: ImageSpanBuilder.() -> Unit = {}): ImageSpan =
        image(pickDrawable(icon), init)

fun italic(str: CharSequence): Spanned = span(str, StyleSpan(Typeface.ITALIC))

operator fun Spanned.plus(s: CharSequence): Spanned = TextUtils.concat(this, s) as Spanned

// The placeholder character is covered by the image span
operator fun Spanned.plus(s: ImageSpan): Spanned {
    // The heart is a placeholder one character long, so the span covers exactly the last index.
    val string = SpannableString(this + "❤")
    string.setSpan(s, string.length - 1, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return SpannedString.valueOf(string)
}

operator fun Spanned.plus(c: Char): Spanned = TextUtils.concat(this, c.toString()) as Spanned

operator fun ImageSpan.plus(s: CharSequence): Spanned {
    val string = SpannableStringBuilder("❤")
    string.append(s)
    // The image span covers only the leading placeholder at index 0, not the appended text.
    string.setSpan(this, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return SpannedString.valueOf(string)
}

operator fun ImageSpan.plus(s: Char): Spanned = plus(s.toString())

operator fun Spannable.plus(that: Spanned): Spannable {
    // A SpannableStringBuilder receiver is appended to and returned itself, so the caller's
    // builder changes; other receivers are copied.
    return if (this is SpannableStringBuilder) {
        this.append(that)
    } else {
        SpannableStringBuilder(this).append(that)
    }
}

inline fun String.replaceBySpans(pattern: String, block: () -> CharSequence): SpannedString {
    // With no match, tail is empty and the result is just the original text; block runs once for
    // each occurrence.
    val (head, tail) = split(pattern).let { it.first() to it.drop(1) }
    val builder = SpannableStringBuilder(head)
    tail.forEach {
        builder.append(block()).append(it)
    }
    return SpannedString(builder)
}
