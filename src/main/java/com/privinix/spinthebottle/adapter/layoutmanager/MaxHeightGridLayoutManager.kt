/*
 * Lets a RecyclerView grid grow with its content but never measure taller than maxHeight; span
 * count, orientation and width behave as in GridLayoutManager.
 */
package com.privinix.spinthebottle.adapter.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.min

class MaxHeightGridLayoutManager(context: Context,
                                 spanCount: Int,
                                 private val maxHeight: Int,
                                 orientation: Int = LinearLayoutManager.VERTICAL,
                                 reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // Only the height is clamped: content needing 900 px with maxHeight 600 reports 600, while
        // 400 stays 400.
        super.setMeasuredDimension(widthSize, min(heightSize, maxHeight))
    }

}
