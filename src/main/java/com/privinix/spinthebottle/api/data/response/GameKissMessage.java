package com.privinix.spinthebottle.api.data.response;

/**
 * Answer of type "game_kiss"; the answering user comes from the base class.
 */
public class GameKissMessage extends GameAnswerMessage {

    public GameKissMessage() {
        super("game_kiss");
    }
}
