package com.privinix.spinthebottle.math

import com.badlogic.gdx.math.Interpolation

/**
 * Замедляющая интерполяция: скорость падает от 2 в начале до 0 в конце.
 */
object DecelerateInterpolation : Interpolation() {

    /**
     * Equals 1 - (1 - a)^2: value 0 at a=0 and 1 at a=1, derivative 2 - 2a.
     */
    override fun apply(a: Float) = a * (2 - a)
}
