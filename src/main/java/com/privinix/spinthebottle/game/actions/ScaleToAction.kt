/*
 * Scale-to action configured in its constructor, defaulting to DecelerateInterpolation; the
 * secondary constructor applies one value to both axes.
 */
package com.privinix.spinthebottle.game.actions

import com.badlogic.gdx.math.Interpolation
import com.privinix.spinthebottle.math.DecelerateInterpolation

class ScaleToAction(
		scaleX: Float, scaleY: Float,
		duration: Float,
		interpolation: Interpolation = DecelerateInterpolation
) : com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction() {

	/**
	 * Passing 1.5 gives both scaleX and scaleY a value of 1.5.
	 */
	constructor(
            scale: Float,
            duration: Float,
            interpolation: Interpolation = DecelerateInterpolation
    ) : this(scale, scale, duration, interpolation)

    init {
        setScale(scaleX, scaleY)
        setDuration(duration)
        setInterpolation(interpolation)
    }
}
