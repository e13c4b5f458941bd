/*
 * Tracks the game's phase and the active and selected user ids from GameData messages. All
 * subscriptions open during construction, and each handler records ids and then calls switchState,
 * which tells the listener before updating currentState. stop() closes every subscription and
 * drops the listener, so later switches still change state but notify nobody.
 */
package com.privinix.spinthebottle.model.game

import android.util.Log

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.api.data.response.GameTurnMessage
import com.privinix.spinthebottle.api.data.response.GameTurnOfferMessage

import rx.Observable
import rx.Subscription
import rx.functions.Action1

class GameFSM(
    gameStateListener: GameStateListener,
    gameData: GameData
) : IGameFSM {

    override var currentState: GameState = GameState.HARD_WAIT
        private set

    private var gameStateListener: GameStateListener? = gameStateListener

    override var activeUserId: String? = null
        private set
    override var selectedUserId: String? = null
        private set

    /**
     * Declared after currentState and gameStateListener, so a handler that fires while subscribing
     * already sees those fields set.
     */
    private val subscriptions = arrayOf(
        gameData.subscribeOnData("game_leave", ::onGameLeave),
        gameData.subscribeOnData("game_turn_offer", ::onGameTurnOffer),
        gameData.subscribeOnData("game_turn", ::onGameTurn),

        gameData.subscribeOnData<Any>("game_wait") {
            switchState(GameState.SOFT_WAIT)
        },
        Observable.merge(
            gameData.observeData<Any?>("game_kiss", false),
            gameData.observeData<Any?>("game_refuse", false)
        ).subscribe {
            // Kiss or refuse results only move a spinning game to QUESTION; in any other state
            // they are ignored.
            if (currentState == GameState.SPINNING) switchState(GameState.QUESTION)
        }
    )

    private fun onGameLeave(gameLeaveMessage: GameLeaveMessage) {
        val userId = gameLeaveMessage.user.id
        // If the leaving user is both active and selected, only the first branch runs and clears
        // activeUserId alone; a user matching neither leaves state untouched.
        when (userId) {
            activeUserId -> {
                activeUserId = null
                switchState(GameState.SOFT_WAIT)
            }
            selectedUserId -> {
                selectedUserId = null
                switchState(GameState.SOFT_WAIT)
            }
        }
    }

    private fun onGameTurn(gameTurnMessage: GameTurnMessage) {
        selectedUserId = gameTurnMessage.user.id
        switchState(GameState.SPINNING)
    }

    private fun onGameTurnOffer(gameTurnOfferMessage: GameTurnOfferMessage) {
        activeUserId = gameTurnOfferMessage.user.id
        // Clears the previous round's pick, so selectedUserId stays null until a game_turn
        // arrives.
        selectedUserId = null
        switchState(GameState.ROUND_START)
    }

    private fun <T : Any> GameData.subscribeOnData(dataId: Any, action: Action1<T>): Subscription {
        return observeDataNotEmpty<T>(dataId, false).subscribe(action)
    }

    override fun stop() {
        subscriptions.forEach { it.unsubscribe() }
        gameStateListener = null
    }

    override fun switchState(gameState: GameState) {
        Log.d(TAG, "State switched to $gameState from $currentState")
        // The listener runs before the assignment, so inside the callback currentState still
        // equals oldState; switching to the current state still notifies.
        gameStateListener?.gameStateChanged(currentState, gameState)
        currentState = gameState
    }

    companion object {
        private const val TAG = "GameState"
    }
}
