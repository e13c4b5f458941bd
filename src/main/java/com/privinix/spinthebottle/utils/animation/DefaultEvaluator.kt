/*
 * Jumps from the start value to the end value at fraction 0.5.
 */
package com.privinix.spinthebottle.utils.animation

import android.animation.TypeEvaluator

class DefaultEvaluator<T> : TypeEvaluator<T> {
    override fun evaluate(fraction: Float, startValue: T, endValue: T): T {
        return if (fraction < 0.5f) startValue else endValue
    }
}
