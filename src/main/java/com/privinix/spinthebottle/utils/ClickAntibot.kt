/*
 * Flags clicks that land on exactly the same point as recent ones. Repeating the previous click
 * sends a "match" event; otherwise, repeating any stored click sends "match_hist". Each click is
 * then stored, keeping the latest 30.
 */
package com.privinix.spinthebottle.utils

import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.TrackEventMessage

class ClickAntibot(private val api: ApiManager) {
    private var touchHistory = mutableListOf<Pair<Int, Int>>()

    fun onClick(x: Int, y: Int) {
        val last = touchHistory.lastOrNull()
        if(last != null && x == last.first && y == last.second) {
            api.send(TrackEventMessage("clicker", "match", null, 0))
        } else touchHistory?.apply {
            if(isEmpty()) return@apply

            if(any { (tx, ty) -> tx == x && ty == y }) {
                api.send(TrackEventMessage("clicker", "match_hist", null, 0))
            }
        }
        // At 30 entries, the oldest entry is moved to the end with the new coordinates.
        if(touchHistory.size == HISTORY_SIZE) touchHistory.add(touchHistory.removeAt(0).copy(x, y))
        else touchHistory.add(x to y)
    }

    companion object {
        const val HISTORY_SIZE = 30
    }
}
