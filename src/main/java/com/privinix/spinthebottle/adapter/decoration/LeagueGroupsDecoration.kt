/*
 * Paints three horizontal colour bands behind a league list: a league_top band above one boundary
 * row, a league_bottom band below another, and a white middle band between them. drawTop and
 * drawBottom each find their boundary row. They measure it through the shared rect field and
 * return a y coordinate, which onDraw stores in middleRect. Because both methods overwrite rect,
 * each reads rect.bottom right after measuring. When a boundary row is off screen, the band either
 * fills the whole canvas or is skipped, depending on which side the row went.
 */
package com.privinix.spinthebottle.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.Utils

class LeagueGroupsDecoration(private val ownInfo: OwnUserInfo,
                             private val utils: Utils) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private val rect = Rect()
    private val offset = Point()
    private val middleRect = Rect()

    private fun drawBottom(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView): Int {
        val leagueModel = ownInfo.leagueModel
        // For example, with winners, miders and standoffBottom 5, the boundary row is 2 + 2 + 5 =
        // 9.
        var position = if (leagueModel.hasWinners) 2 else 1
        if (leagueModel.hasMiders) position += 2
        position += leagueModel.standoffBottom

        val layoutManager = parent.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        val view = layoutManager.findViewByPosition(position)
        // If the boundary row has scrolled above the screen, rect.bottom becomes 0 and the bottom
        // colour covers the whole canvas.
        if (firstVisibleItemPosition > position) {
            rect.setEmpty()
        } else {
            // When the row is not attached or not visible, nothing is drawn and the canvas height
            // is returned, which leaves the middle band reaching the bottom.
            if (view == null || !getChildVisibleRect(parent, view)) return c.height
        }

        paint.color = utils.getColor(R.color.league_bottom)

        c.drawRect(0f, rect.bottom.toFloat(), c.width.toFloat(), c.height.toFloat(), paint)
        return rect.bottom
    }

    private fun drawTop(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView): Int {
        val leagueModel = ownInfo.leagueModel
        // For example, with winners and standoffTop 3, the band ends at the bottom of row 4.
        val position = if (leagueModel.hasWinners) leagueModel.standoffTop + 1 else 0

        val layoutManager = parent.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

        val view = layoutManager.findViewByPosition(position)

        // If the boundary row is still below the screen, or there are no more users than
        // standoffTop, the whole canvas gets the top colour and the returned c.height leaves no
        // room for the middle band.
        if (layoutManager.findLastVisibleItemPosition() < position || leagueModel.leagueUsers.size <= leagueModel.standoffTop) {
            rect.set(0, 0, c.width, c.height)
        } else {
            if (view == null || !getChildVisibleRect(parent, view)) return 0
        }
        paint.color = utils.getColor(R.color.league_top)

        c.drawRect(0f, 0f, c.width.toFloat(), rect.bottom.toFloat(), paint)
        return rect.bottom
    }

    // Fills rect with the child's visible bounds relative to the parent's top-left corner
    private fun getChildVisibleRect(parent: androidx.recyclerview.widget.RecyclerView, child: View): Boolean {
        // The parent's call stores its own global origin in offset, and the child's call then
        // overwrites rect. Because of the short circuit, the child is not queried when the parent
        // itself is off screen.
        val onScreen =
                parent.getGlobalVisibleRect(rect, offset) && child.getGlobalVisibleRect(rect)
        if (onScreen) {
            rect.offset(-offset.x, -offset.y)
        }

        return onScreen
    }

    override fun onDraw(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        val leagueModel = ownInfo.leagueModel

        middleRect.set(0, 0, c.width, c.height)

        // Must run before drawBottom, because both reuse rect.
        middleRect.top = drawTop(c, parent)

        // The bottom band is drawn only when there are losers and the list has more than
        // standoffBottom + 1 users; otherwise the middle band reaches the canvas bottom.
        if (leagueModel.hasLosers && leagueModel.leagueUsers.size - 1 > leagueModel.standoffBottom) {
            middleRect.bottom = drawBottom(c, parent)
        }

        // The middle band is empty when the top band fills the canvas, or when the bottom band
        // starts at 0, which puts its bottom above its top.
        if (!middleRect.isEmpty) {
            paint.color = Color.WHITE
            c.drawRect(middleRect, paint)
        }
    }
}
