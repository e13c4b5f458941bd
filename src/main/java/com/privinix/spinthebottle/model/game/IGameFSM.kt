/*
 * Exposes state and user ids read-only; callers may stop or switch state.
 */
package com.privinix.spinthebottle.model.game

interface IGameFSM {
    val currentState: GameState
    val activeUserId: String?
    val selectedUserId: String?

    fun stop()
    fun switchState(gameState: GameState)
}
