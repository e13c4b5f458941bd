/*
 * Tracks the turn state of the game table from messages published in GameData, starting in
 * HARD_WAIT. A turn offer starts a round and records the active user. A turn records the selected
 * user and moves to SPINNING. Updates on keys 22 or 23 move SPINNING to QUESTION, key 32 resets to
 * HARD_WAIT, and leaves fall back to SOFT_WAIT. Every transition goes through switchState, which
 * tells the listener before storing the new state.
 */
package com.privinix.spinthebottle.model.game;

import android.text.TextUtils;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnMessage;
import com.privinix.spinthebottle.api.data.response.GameTurnOfferMessage;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class GameFSM {

    @Inject
    GameData gameData;

    private String selectedUserId;
    private String activeUserId;
    private GameState currentState;
    private GameStateListener gameStateListener;

    public GameFSM(GameStateListener gameStateListener) {
        this.currentState = GameState.HARD_WAIT;
        this.gameStateListener = gameStateListener;
        // Injection must run before the subscriptions below, since they all read the gameData
        // field.
        Bottle.component.inject(this);
        subscribeOnData(8, this::onGameLeave);
        subscribeOnData(30, this::onGameTurnOffer);
        subscribeOnData(31, this::onGameTurn);
        // Any update on key 32, empty or not, forces HARD_WAIT from whatever the current state is.
        gameData.observeDataUpdates(32)
                .subscribe(__ -> switchState(GameState.HARD_WAIT));
        Observable.merge(gameData.observeDataUpdates(22),
                gameData.observeDataUpdates(23))
                .subscribe(__ -> {
                    if (currentState == GameState.SPINNING) {
                        switchState(GameState.QUESTION);
                    }
                });
    }

    /**
     * The listener sees the old state as currentState during its callback, and it is called even
     * when the new state equals the old one.
     */
    public void switchState(GameState state) {
        Log.d("GameState", "State switched to " + state + " from " + currentState);
        gameStateListener.gameStateChanged(currentState, state);
        currentState = state;
    }

    private <T> void subscribeOnData(int keyId, Action1<T> action) {
        gameData.observeDataNotEmpty(keyId).subscribe(action);
    }

    public GameState getCurrentState() {
        return currentState;
    }

    public String getActiveUserId() {
        return activeUserId;
    }

    public String getSelectedUserId() {
        return selectedUserId;
    }

    /**
     * The active user's leave takes priority: if one id matches both fields, only activeUserId is
     * cleared. A selected user leaving during SPINNING keeps the state.
     */
    public void onGameLeave(GameLeaveMessage message) {
        final String userId = message.user.id;
        if (TextUtils.equals(userId, activeUserId)) {
            activeUserId = null;
            switchState(GameState.SOFT_WAIT);
        } else if (TextUtils.equals(userId, selectedUserId)) {
            selectedUserId = null;
            if (currentState == GameState.ROUND_START || currentState == GameState.QUESTION) {
                switchState(GameState.SOFT_WAIT);
            }
        }
    }

    public void onGameTurnOffer(GameTurnOfferMessage answer) {
        activeUserId = answer.user.id;
        selectedUserId = null;

        switchState(GameState.ROUND_START);
    }

    /**
     * The selected user is always recorded, but the state only changes from ROUND_START or
     * SPINNING; a turn arriving during SPINNING re-notifies the listener with SPINNING to
     * SPINNING.
     */
    public void onGameTurn(GameTurnMessage answer) {
        selectedUserId = answer.user.id;
        if (currentState == GameState.ROUND_START || currentState == GameState.SPINNING) {
            switchState(GameState.SPINNING);
        }
    }

    public interface GameStateListener {

        void gameStateChanged(GameState oldState, GameState newState);
    }
}
