package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryMessage extends BaseData {

    public List<BaseGameMessage> messages = new ArrayList<>();

    public ChatHistoryMessage() {
        super("game_chat_history");
    }
}
