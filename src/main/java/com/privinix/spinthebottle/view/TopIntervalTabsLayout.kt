/*
 * Row of tabs that paints a rounded highlight behind the selected tab and slides it toward another
 * tab as the caller reports an offset from 0 to 1. Callers drive it through
 * setNextPositionWithOffset, which stores the target and offset and redraws; onDraw reads the
 * bounds of the current and target tabs and interpolates the highlight's position and size between
 * them. Space children are skipped, so positions count only the real tabs.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor

class TopIntervalTabsLayout : LinearLayout {
    private val switchRect = RectF()
    private val fillPaint = Paint()
    private var corner = 0f
    private var position = 0
    private var nextPosition = 0
    private var positionOffset = 0f

    /**
     * The index counts only non-Space children; an index past them throws from the list lookup.
     */
    private fun getChildAtIgnoreSpaces(index : Int) : View {
        return (0 until childCount)
                .map { getChildAt(it) }
                .filter { it !is Space }[index]
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {

        with(context.resources) {
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = context.pickColor(R.color.tops_interval_selection)
            fillPaint.isAntiAlias = true
            corner = getDimension(R.dimen.tops_interval_selection_corner)
        }
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // LinearLayout draws its children after onDraw, so the highlight ends up behind the tabs.
        super.onDraw(canvas)

        // interpolate the selection rect between the current and the next tab

        var child = getChildAtIgnoreSpaces(position)
        var curTopWidth = child.width
        var curTopLeft = child.x
        var curTopHeight = child.height
        var curTopTop = child.y

        child =  getChildAtIgnoreSpaces(nextPosition)
        var nextTopWidth = child.width
        var nextTopLeft = child.x
        var nextTopHeight = child.height
        var nextTopTop = child.y

        // Example: current tab at x 0 with width 100, next at x 120 with width 80, offset 0.5
        // gives left 60 and right 60 + 100 - 10 = 150.
        switchRect.left = curTopLeft + (nextTopLeft - curTopLeft) * positionOffset
        switchRect.right = switchRect.left + curTopWidth + (nextTopWidth - curTopWidth) * positionOffset
        switchRect.top = curTopTop + (nextTopTop - curTopTop) * positionOffset
        switchRect.bottom = switchRect.top + curTopHeight + (nextTopHeight - curTopHeight) * positionOffset

        canvas.drawRoundRect(switchRect, corner, corner, fillPaint)
    }

    fun setNextPositionWithOffset(position : Int, positionOffset : Float) {
        this.nextPosition = position
        this.positionOffset = positionOffset
        // Only an offset of exactly 0 or 1 commits the target as the current tab; between them the
        // rect stays anchored to the old tab.
        if (positionOffset == 0f || positionOffset == 1f)
            this.position = position
        invalidate()
    }

}
