package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.UserShort;

/**
 * Message of type "game_turn" carrying one user, its only field beyond the base data.
 */
public class GameTurnMessage extends BaseData {

    public UserShort user;

    public GameTurnMessage() {
        super("game_turn");
    }
}
