/*
 * Callback told of a state change, with previous and new state.
 */
package com.privinix.spinthebottle.model.game

interface GameStateListener {
    fun gameStateChanged(oldState: GameState, newState: GameState)
}
