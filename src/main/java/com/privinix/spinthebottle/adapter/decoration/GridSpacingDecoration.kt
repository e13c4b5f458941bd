package com.privinix.spinthebottle.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of spanCount columns: spacing between items and padding around the
 * grid's outer edge.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int, private val padding: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val itemsCount = parent.adapter?.itemCount ?: 0
        // Each column takes an equal share of the inner spacing and outer padding, so all columns stay the same width.
        outRect.left = padding + column * (spacing - 2 * padding) / spanCount
        outRect.right = spacing - padding - (column + 1) * (spacing - 2 * padding) / spanCount
        outRect.top = if (position < spanCount) padding else spacing
        if ((itemsCount - 1) / spanCount == position / spanCount) outRect.bottom = padding
    }
}
