/*
 * Runs a block, passes its elapsed wall-clock milliseconds to the logger, and returns the block's
 * result.
 */
package com.privinix.spinthebottle.utils

@Suppress("LocalVariableName")
inline fun <T> withTimeMeasure(loggingFunction: (Long) -> Unit, crossinline function: () -> T): T{
    val start = System.currentTimeMillis()
    val result = function()
    val end = System.currentTimeMillis()
    loggingFunction(end - start)
    return result
}
