/*
 * Keeps its measured height at most the popup body height reported by the bottle utilities. When
 * withDelimiter is on, it draws full-width one-dp lines at the visible top once scrolled and at
 * the visible bottom while content continues below. withDelimiter starts from a layout attribute,
 * is false by default, and can be changed from code.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.pickColor

/**
 * Scroll view whose height is limited to the popup body max height.
 */
class ScrollViewMaxHeight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    private val utils = context.getBottle().utils

    private val paint: Paint = Paint()

    var withDelimiter = false

    private val shadeWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewMaxHeight)
        withDelimiter = a.getBoolean(R.styleable.ScrollViewMaxHeight_withDelimiter, false)
        a.recycle()

        paint.color = context.pickColor(R.color.dialog_header_delimiter_v2)
        // Density converts one dp to pixels, for example 3 px on a density-3 screen.
        shadeWidth = context.resources.displayMetrics.density
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {

        val drawnChild = super.drawChild(canvas, child, drawingTime)

        if (withDelimiter) {
            if (scrollY > 0) {
                canvas.drawRect(0f, scrollY.toFloat(), canvas.width.toFloat(), scrollY + shadeWidth, paint)
            }

            // A child 800 high in a view 300 high at scrollY 200 gives 800 > 500, so the bottom
            // line shows.
            val bottom = getChildAt(0).height > (height + scrollY)

            if (bottom) {
                canvas.drawRect(0f, canvas.height + scrollY - shadeWidth,
                        canvas.width.toFloat(), canvas.height + scrollY.toFloat(), paint)
            }
        }

        return drawnChild
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded, and the limit is asked for again on every measure
        // pass.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(utils.getPopupBodyMaxHeight(context), MeasureSpec.AT_MOST))
    }
}
