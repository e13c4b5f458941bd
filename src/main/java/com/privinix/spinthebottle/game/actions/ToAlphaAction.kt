/*
 * Fades an actor to a target alpha, defaulting to DecelerateInterpolation; passing null explicitly
 * leaves scene2d's progress linear.
 */
package com.privinix.spinthebottle.game.actions

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction
import com.privinix.spinthebottle.math.DecelerateInterpolation

class ToAlphaAction(
		alpha: Float,
		duration: Float,
		interpolation: Interpolation? = DecelerateInterpolation
) : AlphaAction() {

	init {
		setAlpha(alpha)
		setDuration(duration)
		setInterpolation(interpolation)
	}
}
