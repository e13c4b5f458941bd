/*
 * Wraps a Runnable in a scene2d run action at construction.
 */
package com.privinix.spinthebottle.game.actions

class RunnableAction(runnable: Runnable) : com.badlogic.gdx.scenes.scene2d.actions.RunnableAction() {

	init {
		setRunnable(runnable)
	}

}
