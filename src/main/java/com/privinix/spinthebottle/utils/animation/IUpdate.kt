/*
 * Declares two operations: an update taking a Long, and reset.
 */
package com.privinix.spinthebottle.utils.animation

interface IUpdate {

    fun update(dt: Long)

    fun reset()

}
