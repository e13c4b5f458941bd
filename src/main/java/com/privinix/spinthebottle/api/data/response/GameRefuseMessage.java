package com.privinix.spinthebottle.api.data.response;

/**
 * Answer of type "game_refuse"; the answering user comes from the base class.
 */
public class GameRefuseMessage extends GameAnswerMessage {

    public GameRefuseMessage() {
        super("game_refuse");
    }
}
