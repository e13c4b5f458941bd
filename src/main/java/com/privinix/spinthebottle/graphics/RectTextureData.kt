/*
 * Draws a filled rounded rectangle into a bitmap, with an optional border and shadow, at a size
 * that subclasses supply. A subclass sets _pixelWidth and _pixelHeight first. prepare then works
 * out how far the shadow spills on each side, sizes the bitmap to the rectangle plus that spill,
 * and calls draw, which subclasses can extend to paint on top. All constructor lengths are design
 * units multiplied by scale.
 */
package com.privinix.spinthebottle.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.roundToInt

abstract class RectTextureData(
    val scale: Float,
    val color: Int,
    val borderColor: Int = 0,
    private val shadowXOffset: Float = 0f,
    private val shadowYOffset: Float = 0f,
    private val shadowRadius: Float = 0f,
    private val shadowColor: Int = 0,
    private val round: Float = 0f,
    private val borderWidth: Float = 0f,
    private val minWidth: Float = 0f,
    private val minHeight: Float = 0f
) : BitmapTextureData() {
    /**
     * Shadow spill in pixels on each side. prepare sets these and draw uses them to offset the
     * rectangle; they stay 0 until prepare runs.
     */
    protected var shadowStartX: Float = 0f
        private set
    protected var shadowEndX: Float = 0f
        private set
    protected var shadowStartY: Float = 0f
        private set
    protected var shadowEndY: Float = 0f
        private set

    protected open fun draw(canvas: Canvas) {
        val paintBack = Paint()
        val paintBorder = Paint()

        val strokeWidth = borderWidth * scale
        val radius = round * scale

        paintBack.color = color
        paintBack.isAntiAlias = true

        paintBorder.color = borderColor
        paintBorder.strokeWidth = strokeWidth
        paintBorder.style = Paint.Style.STROKE
        paintBorder.isAntiAlias = true

        if (shadowRadius > 0) {
            paintBack.setShadowLayer(
                shadowRadius * scale,
                shadowXOffset * scale,
                shadowYOffset * scale,
                shadowColor
            )
        }

        // The fill is inset by the full stroke width so that it sits inside the border.
        val offscreenBox = RectF(
            shadowStartX + strokeWidth,
            shadowStartY + strokeWidth,
            shadowStartX + pixelWidth - strokeWidth,
            shadowStartY + pixelHeight - strokeWidth
        )
        canvas.drawRoundRect(offscreenBox, radius, radius, paintBack)

        // The stroke is centred on the path, so inset by half its width
        offscreenBox.set(
            shadowStartX + strokeWidth / 2,
            shadowStartY + strokeWidth / 2,
            shadowStartX + pixelWidth - strokeWidth / 2,
            shadowStartY + pixelHeight - strokeWidth / 2
        )
        canvas.drawRoundRect(offscreenBox, radius, radius, paintBorder)
    }

    override fun prepare() {
        // Only the side the shadow is pushed toward gets extra room. For example, radius 4, x
        // offset 2 and scale 2 give (4 - 2) * 2 = 4 pixels on the left and (4 + 2) * 2 = 12 on the
        // right; an offset larger than the radius clamps that side to 0.
        shadowStartX = max(shadowRadius - shadowXOffset, 0f) * scale
        shadowEndX = max(shadowRadius + shadowXOffset, 0f) * scale
        shadowStartY = max(shadowRadius - shadowYOffset, 0f) * scale
        shadowEndY = max(shadowRadius + shadowYOffset, 0f) * scale

        val bitmap = Bitmap.createBitmap(
            (shadowStartX + pixelWidth + shadowEndX).roundToInt(),
            (shadowStartY + pixelHeight + shadowEndY).roundToInt(),
            Bitmap.Config.ARGB_8888
        )

        draw(Canvas(bitmap))

        this.bitmap = bitmap
    }

    /**
     * minWidth is in design units and is scaled here, while _pixelWidth is already in pixels.
     */
    val pixelWidth: Float
        get() = max(minWidth * scale, _pixelWidth)

    val pixelHeight: Float
        get() = max(minHeight * scale, _pixelHeight)

    protected abstract var _pixelWidth: Float
    protected abstract var _pixelHeight: Float
}
