/*
 * Data holder bundling a fraction, a Long and a typed value.
 */
package com.privinix.spinthebottle.utils.animation

data class Update<T : Any>(
        val fraction: Float,
        val dt: Long,
        val value: T
)
