/*
 * Scene2d action that shows or hides its actor, with the value fixed at construction.
 */
package com.privinix.spinthebottle.game.actions

class VisibleAction(isVisible: Boolean) : com.badlogic.gdx.scenes.scene2d.actions.VisibleAction() {

	init {
		setVisible(isVisible)
	}

}
