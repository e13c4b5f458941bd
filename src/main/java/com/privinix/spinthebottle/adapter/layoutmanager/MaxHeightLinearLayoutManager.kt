/*
 * Linear counterpart of the grid variant: a RecyclerView laid out as a list reports a height no
 * greater than maxHeight, and its width passes through untouched.
 */
package com.privinix.spinthebottle.adapter.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.min

class MaxHeightLinearLayoutManager(context: Context,
                                   private val maxHeight: Int,
                                   orientation: Int = LinearLayoutManager.VERTICAL,
                                   reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // For example heightSize 250 with maxHeight 300 gives 250, and maxHeight 0 reports zero
        // height.
        super.setMeasuredDimension(widthSize, min(heightSize, maxHeight))
    }

}
