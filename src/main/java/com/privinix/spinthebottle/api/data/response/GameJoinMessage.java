package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.Player;

public class GameJoinMessage extends BaseData {

    /**
     * Joining player as a full Player record rather than a short user.
     */
    public Player user;

    public GameJoinMessage() {
        super("game_join");
    }
}
