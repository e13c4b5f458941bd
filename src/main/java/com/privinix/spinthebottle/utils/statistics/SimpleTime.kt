/*
 * Splits a millisecond duration into whole days and the remaining hours, minutes and seconds.
 */
package com.privinix.spinthebottle.utils.statistics

class SimpleTime(val ts: Long) {
    val days: Long get() = ts / (1000L * 60 * 60 * 24)
    /**
     * For example, ts = 90061000 gives 1 day, 1 hour, 1 minute and 1 second, because each part
     * takes the remainder left by the larger unit.
     */
    val hours: Long get() = ts % (1000L * 60 * 60 * 24) / (1000L * 60 * 60)
    val minutes: Long get() = ts % (1000L * 60 * 60) / (1000L * 60)
    val seconds: Long get() = ts % (1000L * 60) / 1000
}
