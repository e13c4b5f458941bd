package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

/**
 * Message of type "game_queue" giving a game id and a queue position.
 */
public class GameQueueMessage extends BaseData {

    public int game_id;
    public int queue_position;

    public GameQueueMessage() {
        super("game_queue");
    }
}
