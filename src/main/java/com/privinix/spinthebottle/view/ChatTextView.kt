/*
 * Draws chat text in which NameSpan ranges are painted a second time on top of the normal text, in
 * bold, either in the span's color or with a vertical gradient when the span's user has
 * pass_premium set. onDraw lets the base view draw first, then redraw finds every NameSpan.
 * drawClickableSpan splits each span by layout line and hands each line piece to drawUserName,
 * which picks drawGradientText or drawStyledText. The paint is the view's own, so typeface and
 * shader are restored after each span.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.NameSpan

class ChatTextView : AppCompatTextView {
    /**
     * Built once in init from the two premium colors over 0.55 of the text size and clamped
     * outside that range. Only its local matrix moves for each line.
     */
    private var gradientShader: LinearGradient? = null
    private var gradientMatrix = Matrix()

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context): super(context)

    /**
     * Fills the view with fixed sample text on creation, unless text was already set from layout
     * XML before init runs.
     */
    init {
        val builder = SpannableStringBuilder()
        val texts = listOf("longlong ",
                "veryveryveryveryveryveryveryveryverylongword2 ",
                "veryveryveryveryveryveryveryveryverylongword2 ",
                "\n",
                "длинная ",
                "оченьоченьоченьоченьоченьоченьоченьдлинная3 ",
                "оченьоченьоченьоченьоченьоченьоченьдлинная3 ",
                "\n",
                "bad bad bad bad  verybad verybad verybad verybad toobad toobad word2 "
        )
        builder.append("hello angel ")
        // With the 12-character text, the bold span covers indices 7 to 9 and the red span covers
        // index 10.
        builder.setSpan(StyleSpan(Typeface.BOLD), builder.length - 5, builder.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.RED), builder.length - 2, builder.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        texts.forEach {
            val textLength = builder.length
            builder.append(it)
            // Each span leaves out the piece's last character, so a lone newline gets no span.
            if (it.length - 1 > 0)
                builder.setSpan(NameSpan(Color.RED), textLength, textLength + it.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append("a")
        if (text.isNullOrEmpty())
            text = builder
        gradientShader = LinearGradient(0f, 0f, 0f, paint.textSize * 0.55f,
                ResourcesCompat.getColor(resources, R.color.chat_premium_start, null),
                ResourcesCompat.getColor(resources, R.color.chat_premium_end, null),
                Shader.TileMode.CLAMP)
    }

    private fun drawClickableSpan(canvas: Canvas, spans: Array<NameSpan>, spText: Spanned) {
        val boldTypeface = Typeface.create(null as Typeface?, Typeface.BOLD)
        val originalTypeface = paint.typeface

        spans.forEach { span ->
            val spanStart = spText.getSpanStart(span)
            val spanEnd = spText.getSpanEnd(span)

            var line = layout.getLineForOffset(spanStart)
            val endLine = layout.getLineForOffset(spanEnd)

            val premium = span.user?.pass_premium
            // A span that wraps over several lines is drawn piece by piece, since one drawText
            // call would put all of it on a single baseline.
            if (line != endLine) {
                val firstLineEnd = layout.getLineEnd(line)
                val lastLineStart = layout.getLineStart(endLine)
                // Draw first line of span
                drawUserName(canvas, spText, line++, spanStart, firstLineEnd, boldTypeface, premium, span.color)
                // Draw whole lines between first and last
                while (line < endLine) {
                    drawUserName(canvas, spText, line, layout.getLineStart(line), layout.getLineEnd(line), boldTypeface, premium, span.color)
                    line++
                }
                // Draw remaining parts of span
                drawUserName(canvas, spText, line, lastLineStart, spanEnd, boldTypeface, premium, span.color)
            } else {
                // Single line case
                drawUserName(canvas, spText, line, spanStart, spanEnd, boldTypeface, premium, span.color)
            }

            // Restored for each span so that the view's own later drawing does not keep the bold
            // face or the gradient.
            paint.typeface = originalTypeface
            paint.shader = null
        }
    }

    private fun drawGradientText(canvas: Canvas,
                                 spText: Spanned,
                                 line: Int, lineStartIndex: Int, lineEndIndex: Int,
                                 typeface: Typeface) {
        // Starts at the x the layout gave the piece's first character, shifted by the left
        // padding, so the overlay sits exactly on the text below.
        val left = compoundPaddingLeft + layout.getPrimaryHorizontal(lineStartIndex)
        val baseLine = compoundPaddingTop + layout.getLineBaseline(line).toFloat()
        // ascent is negative, so this lands 0.4 text size below the top of the glyphs, and the
        // gradient runs 0.55 text size down from there. Example: baseline 100, ascent -30 and size
        // 40 give shaderY 86, so the gradient covers y 86 to 108.
        val shaderY = baseLine + paint.fontMetrics.ascent + paint.textSize * 0.4f

        paint.typeface = typeface
        paint.shader = gradientShader
        gradientMatrix.setTranslate(0f, shaderY)
        paint.shader.setLocalMatrix(gradientMatrix)
        canvas.drawText(spText.subSequence(lineStartIndex, lineEndIndex).toString(), 0, lineEndIndex - lineStartIndex, left, baseLine, paint)
    }

    private fun drawStyledText(canvas: Canvas,
                               spText: Spanned,
                               line: Int, lineStartIndex: Int, lineEndIndex: Int,
                               typeface: Typeface,
                               color: Int? = null) {
        val left = compoundPaddingLeft + layout.getPrimaryHorizontal(lineStartIndex)
        val baseLine = compoundPaddingTop + layout.getLineBaseline(line).toFloat()

        paint.typeface = typeface

        // The color is put back so later pieces and the base view keep the paint's own color.
        val prevColor = paint.color
        color?.let { paint.color = it }
        canvas.drawText(spText.subSequence(lineStartIndex, lineEndIndex).toString(), 0, lineEndIndex - lineStartIndex, left, baseLine, paint)
        paint.color = prevColor
    }

    private fun drawUserName(canvas: Canvas, spText: Spanned, line: Int, lineStartIndex: Int, lineEndIndex: Int, typeface: Typeface, premium: Boolean?, color: Int?) {
        // A null premium flag falls back to plain color, the same as false.
        if (premium == true)
            drawGradientText(canvas, spText, line, lineStartIndex, lineEndIndex, typeface)
        else
            drawStyledText(canvas, spText, line, lineStartIndex, lineEndIndex, typeface, color)
    }

    private fun redraw(canvas: Canvas) {
        text.let {
            // Plain, unspanned text has no NameSpans, so nothing extra is drawn.
            if (it is Spanned) {
                val spans = it.getSpans(0, text.length, NameSpan::class.java)
                drawClickableSpan(canvas, spans, it)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The base text goes down first so the name pieces are painted over it.
        super.onDraw(canvas)
        redraw(canvas)
    }
}
