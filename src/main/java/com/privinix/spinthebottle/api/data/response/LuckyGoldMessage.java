/*
 * A game message typed "game_lucky_gold" that carries an amount and a UserShort, which
 * getMessageUser returns.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;

public class LuckyGoldMessage extends BaseGameMessage implements OwnedBaseGameMessage {

    public int amount;
    public UserShort user;

    public LuckyGoldMessage() {
        super("game_lucky_gold");
    }

    @Override
    public UserShort getMessageUser() {
        return user;
    }
}
