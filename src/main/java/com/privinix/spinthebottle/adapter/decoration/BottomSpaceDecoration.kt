package com.privinix.spinthebottle.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.R

/**
 * Adds space under the last itemsToPad items, so the list can scroll clear of what lies below it.
 * Without a space the dialog indent is used.
 */
class BottomSpaceDecoration(private val space: Int? = null, private val itemsToPad: Int = 1) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemsCount = parent.adapter?.itemCount ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position >= itemsCount - itemsToPad) {
            outRect.bottom = space ?: view.resources.getDimensionPixelSize(R.dimen.dialog_indent)
        }
    }
}
