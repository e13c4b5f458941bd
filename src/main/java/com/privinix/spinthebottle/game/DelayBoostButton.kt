/*
 * Suspends the caller for 210 ms, the same span as the button fades.
 */
package com.privinix.spinthebottle.game

import kotlinx.coroutines.delay

private suspend fun delayBoostButton() {
    delay(210L)
}
