/*
 * Names five game phases; their ordinal values follow the declared order.
 */
package com.privinix.spinthebottle.model.game;

public enum GameState {
    ROUND_START, SPINNING, QUESTION, SOFT_WAIT, HARD_WAIT
}
