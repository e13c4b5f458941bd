/*
 * Game variant of MusicMessage, typed "game_music", with data id 18.
 */
package com.privinix.spinthebottle.api.data.response;

public class MusicGameMessage extends MusicMessage {
    public MusicGameMessage() {
        super("game_music");
    }

    @Override
    public int getDataId() {
        return 18;
    }
}
