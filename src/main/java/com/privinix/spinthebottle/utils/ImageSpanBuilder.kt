/*
 * Builds an ImageSpan that draws a scaled drawable in a slot with a minimum width and padding.
 * getSize reserves the slot, and draw centres the icon inside it.
 */
package com.privinix.spinthebottle.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max

class ImageSpanBuilder(val icon: Drawable) {

    var align = 0

    var iconScale = 1f
    var minWidth = 0f
    var leftPadding = 0f
    var rightPadding = 0f
    var topPadding = 0f

    /**
     * The span reads iconScale, minWidth and the paddings from this builder on every call, so
     * later changes reach spans already built. align is read only here.
     */
    fun build() = object : ImageSpan(this.icon, this.align) {
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            canvas.save()
            val iw = icon.intrinsicWidth
            var x = x + leftPadding
            if (iw * iconScale < minWidth) {
                // Icons narrower than minWidth are centred in that slot; this compares the
                // scaled width, like getSize.
                x += (minWidth - iw * iconScale) / 2f
            }
            // Example: with top 0, bottom 40 and a scaled height of 20, dy = 40 - 30 = 10, so the
            // icon spans rows 10 to 30.
            val ih = icon.intrinsicHeight * iconScale
            // center the scaled icon vertically within the line
            val dy = bottom - (bottom - top + ih) / 2f + topPadding
            canvas.translate(x, dy)
            canvas.scale(iconScale, iconScale)
            icon.setBounds(0, 0, iw, icon.intrinsicHeight)
            icon.draw(canvas)
            icon.setBounds(0, 0, 0, 0)
            canvas.restore()
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            // fm is left untouched, so the span never changes the line height.
            val w = max(icon.intrinsicWidth.toFloat() * iconScale, minWidth)
            return (w + leftPadding + rightPadding).toInt()
        }
    }
}
