/*
 * Publishes getCurrentTime() on each countdownFlow tick as one flow that all subscribers share.
 */
package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.utils.countdownFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class GdxTicker(
    val getCurrentTime: () -> Long,
) {

    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Ticking starts with the first subscriber and stops 5000 ms after the last one leaves, so
     * brief gaps don't restart it.
     */
    val currentTimeState: SharedFlow<Long> = countdownFlow(
        period = 100L
    )
        .map { getCurrentTime() }
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000)
        )
}
