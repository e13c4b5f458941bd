/*
 * ScrollView that, when withDelimiter is set, draws a thin line across the visible top edge once
 * the content is scrolled down. It draws another across the visible bottom edge while more content
 * lies below. Each line spans the width minus the two padding values and is one density unit tall.
 * Each edge can be switched off by its own attribute.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor

class CustomScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private var topDelimiter = true
    private var bottomDelimiter = true
    private var withDelimiter: Boolean
    private var shadowPaddingStart: Int
    private var shadowPaddingEnd: Int
    private val shadeWidth: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollView)
        withDelimiter = array.getBoolean(4, false)
        shadowPaddingStart = array.getDimensionPixelSize(2, 0)
        shadowPaddingEnd = array.getDimensionPixelSize(1, 0)
        topDelimiter = array.getBoolean(3, true)
        bottomDelimiter = array.getBoolean(0, true)
        array.recycle()

        paint.color = context.pickColor(R.color.dialog_header_delimiter_v2)
        // Pixels per density-independent pixel, used as the line thickness.
        shadeWidth = context.resources.displayMetrics.density
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val drawChild = super.drawChild(canvas, child, drawingTime)
        if (withDelimiter) {
            // The canvas is in content coordinates, so scrollY marks the current visible top.
            if (scrollY > 0 && topDelimiter)
                canvas.drawRect(
                        shadowPaddingStart.toFloat(), scrollY.toFloat(),
                        canvas.width.toFloat() - shadowPaddingEnd,
                        scrollY + shadeWidth, paint
                )
            // Example: child height 1000, view height 400 and scrollY 600 give 1000 > 1000, which
            // is false, so the bottom line disappears at the end of the content.
            if (getChildAt(0).height > (height + scrollY) && bottomDelimiter)
                canvas.drawRect(
                        shadowPaddingStart.toFloat(), canvas.height + scrollY - shadeWidth,
                        canvas.width.toFloat() - shadowPaddingEnd,
                        (canvas.height + scrollY).toFloat(), paint
                )
        }
        return drawChild
    }
}
