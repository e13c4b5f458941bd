/*
 * Draws a horizontal progress bar: a rounded track across the whole view in a base color, then a
 * fill with the same corner radius whose width is currentProgress's share of maxProgress. Colors
 * and corner radius come from XML attributes, with resource colors as fallback. Changing the
 * progress fields doesn't redraw on its own, so a redraw has to be requested after setting them.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor

class ProgressBarView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var maxProgress = 4
    var currentProgress = 2

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    private val drawRect = RectF()

    /**
     * Styled indices are 0 base color, 1 corner radius and 2 fill color. A corner default of -1
     * selects fully rounded ends, and with no theme every default is used.
     */
    private val attributes: Attributes = run {
        val defaultCorners = -1f
        val defaultBaseColor = context.pickColor(R.color.lock_bar_back)
        val defaultFillColor = context.pickColor(R.color.lock_progress)
        val ta = context.theme?.obtainStyledAttributes(attrs, R.styleable.ProgressBarView, 0, 0)
        ta?.run {
            val attributes = Attributes(
                getColor(0, defaultBaseColor),
                getColor(2, defaultFillColor),
                getDimension(1, defaultCorners)
            )
            recycle()
            return@run attributes
        } ?: let {
            return@let Attributes(
                defaultBaseColor,
                defaultFillColor,
                defaultCorners
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = attributes.baseColor
        // Negative corners mean "fully rounded": half of the smaller side
        val corners = attributes.corners.takeIf { it >= 0 } ?: width.coerceAtMost(height) / 2f
        drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(
            drawRect,
            corners,
            corners,
            paint
        )
        // With a zero maximum only the track is drawn, so there is no division by zero.
        if (maxProgress == 0) return

        paint.color = attributes.fillColor
        // Example: width 200, currentProgress 2 and maxProgress 4 give a fill 100 wide.
        drawRect.set(0f, 0f, width.toFloat() * currentProgress / maxProgress, height.toFloat())
        canvas.drawRoundRect(
            drawRect,
            corners,
            corners,
            paint
        )
    }
}
