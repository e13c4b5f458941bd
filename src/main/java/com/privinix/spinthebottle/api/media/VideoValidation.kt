/*
 * Accepts durations from 100 to 600 seconds inclusive and rejects anything outside that range.
 */
package com.privinix.spinthebottle.api.media

object VideoValidation {
    private const val MIN_DURATION = 100
    private const val MAX_DURATION = 60 * 10

    fun isValidDuration(seconds: Int) = seconds in MIN_DURATION..MAX_DURATION
}
