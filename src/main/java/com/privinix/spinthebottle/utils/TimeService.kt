/*
 * Supplies a current time value as a Long.
 */
package com.privinix.spinthebottle.utils

interface TimeService {
    val time: Long
}
