/*
 * Paints a white rounded tile with a soft shadow behind every visible row of a RecyclerView using
 * a LinearLayoutManager. Because the drawing happens in onDraw, the tiles sit under the child
 * views. Each tile spans its row's full width, but its top is pushed down by backgroundOffsetY.
 * Paint, dimensions and the reusable RectF are all prepared once, then reused on each frame.
 */
package com.privinix.spinthebottle.adapter.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.DimenRes
import com.privinix.spinthebottle.R

class BankTilesDecoration constructor(
        resources: Resources, @DimenRes radiusResId: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    /**
     * Anti-aliasing keeps the rounded corners smooth.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundOffsetY = resources.getDimension(R.dimen.bank_tile_background_offset_y)
    /**
     * Reused for every tile on every frame, so drawing allocates no rectangles.
     */
    private val tmpRectF = RectF()
    private val tileRadius: Float

    init {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.setShadowLayer(
                resources.getDimension(R.dimen.bank_tile_shadow_radius),
                0f,
                resources.getDimension(R.dimen.bank_tile_shadow_offset_y),
                0x33000000
        )
        tileRadius = resources.getDimension(radiusResId)
    }

    override fun onDraw(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView,
                        state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Works only with a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = parent.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Positions in the visible range with no attached view are dropped, so only laid-out
        // children get a tile.
        val visiblePositions = (firstVisibleItem..lastVisibleItem).mapNotNullTo(mutableListOf()) {
            layoutManager.findViewByPosition(it)
        }
        visiblePositions.forEach {
            // A row at y=100, height 80, with an offset of 8 gets a tile from 108 to 180.
            tmpRectF.set(it.x, it.y + backgroundOffsetY, it.x + it.width, it.y + it.height)
            c.drawRoundRect(tmpRectF, tileRadius, tileRadius, paint)
        }
    }
}
