/*
 * Moves an actor's center toward a player's position plus an offset, and reads that position again
 * on every frame so it follows a player who moves.
 */
package com.privinix.spinthebottle.game.actions

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction
import com.badlogic.gdx.utils.Align
import com.privinix.spinthebottle.game.GdxPlayer

class MoveToPlayer(
		val player: GdxPlayer,
		duration: Float,
		@Suppress("MemberVisibilityCanPrivate")
		val x: Float = 0f,
		val y: Float = 0f,
		interpolation: Interpolation? = null) : TemporalAction() {

	private var startX = 0f
	private var startY = 0f

	init {
		setDuration(duration)
		setInterpolation(interpolation)
	}

	override fun begin() {
		startX = actor.getX(Align.center) - this.x
		startY = actor.getY(Align.center) - this.y
	}

	/**
	 * The offset is taken off in begin and added back here, so percent 0 leaves the actor where it
	 * was. Example: center 100, offset 10 and player x 200 give 90 + 110 * 0.5 + 10 = 155 at the
	 * halfway point.
	 */
	override fun update(percent: Float) {
		val x = startX + (player.x - startX) * percent + this.x
		val y = startY + (player.y - startY) * percent + this.y
		actor.setPosition(x, y, Align.center)
	}

}
