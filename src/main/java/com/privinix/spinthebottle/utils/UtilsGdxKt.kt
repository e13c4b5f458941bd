/*
 * Emits the remaining milliseconds once per period after initialDelay, and ends with 0. A null
 * countdown starts at Long.MAX_VALUE and so keeps going.
 */
package com.privinix.spinthebottle.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun countdownFlow(
    countDownMs: Long? = null,
    period: Long,
    initialDelay: Long = 0
): Flow<Long> = flow {
    delay(initialDelay)
    var remainingTime = countDownMs ?: Long.MAX_VALUE
    // For example, 2500 with a period of 1000 emits 2500, 1500, 500, then 0.
    while (remainingTime > 0) {
        emit(remainingTime)
        delay(period)
        remainingTime -= period
    }
    emit(0)
}
