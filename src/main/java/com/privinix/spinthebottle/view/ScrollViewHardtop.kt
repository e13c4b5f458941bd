/*
 * Scroll view that draws a one-dp line, inset by dividerMargin at both ends, along its visible top
 * edge once scrolled and along its visible bottom edge while content continues below. Setting
 * maxHeight above 0 from code caps the measured height.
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

class ScrollViewHardtop @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
    val paint: Paint = Paint()

    private val shadeWidth: Float

    val dividerMargin: Float

    init {
        paint.color = context.pickColor(R.color.dialog_header_delimiter_v2)
        shadeWidth = context.resources.displayMetrics.density

        val theme = context.theme
        val a = theme?.obtainStyledAttributes(
                attrs,
                R.styleable.ScrollViewHardtop, 0, 0
        )

        // The finally block recycles the attribute array even if reading fails, and a missing
        // attribute or null array leaves the margin at 0.
        try {
            dividerMargin = a?.getDimension(R.styleable.ScrollViewHardtop_dividerMargin, 0.0f) ?: 0.0f
        } finally {
            a?.recycle()
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {

        val drawnChild = super.drawChild(canvas, child, drawingTime)

        if (scrollY > 0) {
            canvas.drawRect(dividerMargin, scrollY.toFloat(), canvas.width - dividerMargin, scrollY + shadeWidth, paint)
        }

        // Canvas coordinates include scrolling: a child 1000 high in a view 400 high at scrollY
        // 500 gives 1000 > 900, so the bottom line is drawn.
        val bottom = getChildAt(0).height > (height + scrollY)

        if (bottom) {
            canvas.drawRect(dividerMargin, canvas.height + scrollY - shadeWidth, canvas.width - dividerMargin, canvas.height + scrollY.toFloat(), paint)
        }

        return drawnChild
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight > 0) {
            // A positive maxHeight replaces the parent's height spec, so the parent's own limit is
            // not applied.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
