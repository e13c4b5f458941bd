/*
 * Draws a line in the given colour across the top of a RecyclerView, on top of its children, but
 * only while the list is scrolled away from the start.
 */
package com.privinix.spinthebottle.adapter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt

class ScrolledTopShadowDecoration
constructor(@ColorInt shadowColor: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    val paint: Paint = Paint().apply {
        color = shadowColor
    }

    override fun onDrawOver(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        if (parent.computeVerticalScrollOffset() != 0)
            // Using the display density as the height makes the line one dp thick.
            c.drawRect(0f, 0f, c.width.toFloat(), parent.context.resources.displayMetrics.density, paint)
    }
}
