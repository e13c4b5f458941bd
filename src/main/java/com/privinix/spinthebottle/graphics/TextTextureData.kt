/*
 * Renders one or more lines of styled text onto the rounded background drawn by RectTextureData,
 * with an optional stroke and shadow. prepare configures the shared paint and measures the widest
 * line and the stacked line height. It turns those, plus padding, into _pixelWidth and
 * _pixelHeight before calling the parent's prepare, which sizes the bitmap and calls draw. draw
 * lets the parent paint the background, then writes each line, stroke first. A change to text
 * shows only after prepare runs again.
 */
package com.privinix.spinthebottle.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import kotlin.math.max

open class TextTextureData(
    var text: String,
    val textSize: Float,
    val textColor: Int = Color.WHITE,
    val textShadowRadius: Float = 0f,
    val textShadowDx: Float = 0f,
    val textShadowDy: Float = 0f,
    val textShadowColor: Int = Color.BLACK,
    val textStyle: Int = Typeface.NORMAL,
    val lineSpacingMultiplier: Float = .75f,
    val textAlign: Paint.Align = Paint.Align.CENTER,
    val textStrokeColor: Int = Color.BLACK,
    val textStrokeWidth: Float = 0f,
    scale: Float,
    val paddingLeft: Float = 0f,
    val paddingRight: Float = 0f,
    val paddingTop: Float = 0f,
    val paddingBottom: Float = 0f,
    round: Float = 0f,
    color: Int = 0,
    borderColor: Int = 0,
    borderWidth: Float = 0f,
    shadowXOffset: Float = 0f,
    shadowYOffset: Float = 0f,
    shadowRadius: Float = 0f,
    shadowColor: Int = 0,
    minWidth: Float = 0f,
    minHeight: Float = 0f
) : RectTextureData(
    scale,
    color,
    borderColor,
    shadowXOffset,
    shadowYOffset,
    shadowRadius,
    shadowColor,
    round,
    borderWidth,
    minWidth,
    minHeight
) {

    private var textHeight: Float = 0f
    private var textWidth: Float = 0f
    private lateinit var fontMetrics: Paint.FontMetrics

    private val textPaint = TextPaint()
    private val firstLineBounds = Rect()

    /**
     * The text is split again on every access, so prepare and draw each work from the current
     * text.
     */
    private val lines: List<String> get() = text.split("\n")

    private var textShadowLeft = max(textShadowRadius - textShadowDx, 0f)
    private var textShadowRight = max(textShadowRadius + textShadowDx, 0f)
    private var textShadowTop = max(textShadowRadius - textShadowDy, 0f)
    private var textShadowBottom = max(textShadowRadius + textShadowDy, 0f)

    /**
     * Each side uses the larger of its padding and the text shadow spill; both are unscaled and
     * are multiplied by scale where used.
     */
    private val calcLeft = max(paddingLeft, textShadowLeft)
    private val calcRight = max(paddingRight, textShadowRight)
    private val calcTop = max(paddingTop, textShadowTop)
    private val calcBottom = max(paddingBottom, textShadowBottom)

    override var _pixelWidth: Float = 0f
    override var _pixelHeight: Float = 0f

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val borderTextPaint: Paint?

        if (textStrokeWidth > 0) {
            // The stroke paint copies textPaint's size, typeface, alignment and shadow. It is
            // drawn before the fill, so the fill covers the inner half of the stroke.
            borderTextPaint = TextPaint(textPaint)
            borderTextPaint.style = Paint.Style.STROKE
            borderTextPaint.color = textStrokeColor
            borderTextPaint.strokeWidth = textStrokeWidth * scale
            borderTextPaint.strokeCap = Paint.Cap.ROUND
            borderTextPaint.strokeJoin = Paint.Join.ROUND
        } else {
            borderTextPaint = null
        }

        if (lines.size == 1) {
            // For a single line, the baseline is the glyph height below the larger of vertical
            // centring and top padding. For example, height 40, bounds top -20 and 4 px padding
            // give 20 + max(10, 4) = 30, plus the stroke width.
            val y =
                textStrokeWidth * scale - firstLineBounds.top + max(
                    (pixelHeight - (-firstLineBounds.top)) / 2,
                    calcTop * scale
                )
            val x =
                shadowStartX + max(calcLeft * scale + textWidth / 2, pixelWidth / 2)
            borderTextPaint?.run {
                canvas.drawText(lines[0], x, shadowStartY + y, borderTextPaint)
            }
            canvas.drawText(lines[0], x, shadowStartY + y, textPaint)
        } else {
            lines.forEachIndexed { index, line ->
                val fontOffset =
                    textStrokeWidth * scale - (index + 1) * fontMetrics.ascent * lineSpacingMultiplier +
                            index * fontMetrics.descent * lineSpacingMultiplier +
                            index * fontMetrics.leading
                val y = fontOffset + max(
                    (pixelHeight - textHeight) / 2,
                    calcTop * scale
                )
                // Horizontal centre of the text block, or of the rectangle if that is wider, which
                // suits the default centred alignment.
                val x =
                    shadowStartX + max(calcLeft * scale + textWidth / 2, pixelWidth / 2)
                borderTextPaint?.run {
                    canvas.drawText(line, x, shadowStartY + y, borderTextPaint)
                }
                canvas.drawText(line, x, shadowStartY + y, textPaint)
            }
        }
    }

    override fun prepare() {
        // Empty text gets a 1x1 bitmap and skips the parent's prepare, so the shadow offsets and
        // pixel sizes keep their previous values.
        if (text.isEmpty()) {
            this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            return
        }

        textPaint.apply {
            color = textColor
            isAntiAlias = true
            textSize = this@TextTextureData.textSize * scale
            textAlign = this@TextTextureData.textAlign
            if (textShadowRadius > 0) {
                setShadowLayer(
                    textShadowRadius * scale,
                    textShadowDx * scale,
                    textShadowDy * scale,
                    textShadowColor
                )
            }
            typeface = Typeface.create(Typeface.DEFAULT, textStyle)
        }
        fontMetrics = textPaint.fontMetrics

        // Each line's width includes shadow and stroke on both sides, and the widest line sets
        // textWidth.
        textWidth = lines.map {
            textPaint.measureText(it) +
                    2 * (textShadowRadius + textStrokeWidth) * scale
        }.maxOrNull() ?: 0f

        // The bounds of "Ag" give a first-line height that covers capitals and descenders whatever
        // the actual text is.
        textPaint.getTextBounds("Ag", 0, 2, firstLineBounds)

        textHeight =
            firstLineBounds.height() + (fontMetrics.bottom - fontMetrics.top) * (lines.size - 1) * lineSpacingMultiplier +
                    fontMetrics.leading * (lines.size - 1) +
                    2 * textShadowRadius * scale +
                    2 * textStrokeWidth * scale

        _pixelWidth = textWidth + (calcLeft + calcRight) * scale
        _pixelHeight = textHeight + (calcTop + calcBottom) * scale

        super.prepare()
    }
}
