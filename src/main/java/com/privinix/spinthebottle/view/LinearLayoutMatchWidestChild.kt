/*
 * Makes every child of a LinearLayout at least as wide as its widest child. One measure pass finds
 * the widest measured width, each child gets that width as its minimum, and a second pass measures
 * again with those minimums in place.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LinearLayoutMatchWidestChild : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val children = childCount
        var maxWidth = 0
        for (i in 0 until children) {
            val child = getChildAt(i)
            // Measured widths already include any minimum set in an earlier layout, so maxWidth
            // never drops below a previous result.
            maxWidth = Math.max(maxWidth, child.measuredWidth)
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.minimumWidth = maxWidth
        }

        // Minimums set after measuring only take effect when the children are measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
