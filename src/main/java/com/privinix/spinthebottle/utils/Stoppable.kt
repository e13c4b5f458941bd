/*
 * This is a Runnable that can also be told to halt through stop.
 */
package com.privinix.spinthebottle.utils

interface Stoppable : Runnable {

    fun stop()
}
