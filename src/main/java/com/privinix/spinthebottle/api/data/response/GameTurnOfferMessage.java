package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.UserShort;

/**
 * Message of type "game_turn_offer" carrying one user, its only field beyond the base data.
 */
public class GameTurnOfferMessage extends BaseData {

    public UserShort user;

    public GameTurnOfferMessage() {
        super("game_turn_offer");
    }
}
