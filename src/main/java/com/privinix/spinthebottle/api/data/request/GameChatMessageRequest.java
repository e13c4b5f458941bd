/*
 * Chat message request with an optional receiver. The three-argument constructor trims the body
 * and keeps the empty-string receiver defaults when it is given null ids or names.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class GameChatMessageRequest extends BaseData {

    public static final String TYPE = "game_chat_message";

    public static final int MESSAGE_MAX_LENGTH = 140;
    public String body;
    public String receiver_id = "";
    public String receiver_name = "";

    public GameChatMessageRequest(String body) {
        super(TYPE);
        this.body = body;
    }

    public GameChatMessageRequest(String body, String receiverId, String receiverName) {
        super(TYPE);
        // Cuts the body to 140 characters, so a 200-character text keeps its first 140; null stays
        // null. The one-argument constructor does not cut.
        this.body = body != null && body.length() > MESSAGE_MAX_LENGTH ? body.substring(0, MESSAGE_MAX_LENGTH) : body;
        if (receiverId != null) {
            receiver_id = receiverId;
        }
        if (receiverName != null) {
            receiver_name = receiverName;
        }
    }
}
