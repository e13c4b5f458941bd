/*
 * Sets the top offset only for adapter position 0, to space pixels; every other item, including a
 * view with no adapter position, is left untouched.
 */
package com.privinix.spinthebottle.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space above the first item only.
 */
class TopSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
    }
}
