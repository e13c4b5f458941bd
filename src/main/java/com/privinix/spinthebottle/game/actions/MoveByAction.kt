/*
 * Scene2d move-by action whose amount, duration and optional interpolation are set in one
 * constructor call.
 */
package com.privinix.spinthebottle.game.actions

import com.badlogic.gdx.math.Interpolation

class MoveByAction(x: Float, y: Float, duration: Float, interpolation: Interpolation? = null) : com.badlogic.gdx.scenes.scene2d.actions.MoveByAction() {

	init {
		setAmount(x, y)
		setDuration(duration)
		setInterpolation(interpolation)
	}

}
