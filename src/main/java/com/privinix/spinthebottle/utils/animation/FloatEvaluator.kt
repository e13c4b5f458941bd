/*
 * Interpolates floats linearly, so fraction 0.25 between 0 and 8 yields 2.
 */
package com.privinix.spinthebottle.utils.animation

import android.animation.TypeEvaluator

class FloatEvaluator : TypeEvaluator<Float> {
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        return startValue + fraction * (endValue - startValue)
    }
}
