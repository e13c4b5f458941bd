package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.UserShort;

/**
 * Message of type "game_leave" naming the user who left the game.
 */
public class GameLeaveMessage extends BaseData {

    public UserShort user;

    public GameLeaveMessage() {
        super("game_leave");
    }
}
