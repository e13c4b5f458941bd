package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

/**
 * Message of type "game_wait" with no fields of its own.
 */
public class GameWaitMessage extends BaseData {

    public GameWaitMessage() {
        super("game_wait");
    }
}
