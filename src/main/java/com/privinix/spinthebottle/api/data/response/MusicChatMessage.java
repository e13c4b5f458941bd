/*
 * Chat variant of MusicMessage, typed "game_music_chat", with data id 39.
 */
package com.privinix.spinthebottle.api.data.response;

public class MusicChatMessage extends MusicMessage {
    public MusicChatMessage() {
        super("game_music_chat");
    }

    @Override
    public int getDataId() {
        return 39;
    }
}
