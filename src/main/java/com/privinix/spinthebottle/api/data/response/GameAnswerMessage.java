/*
 * Abstract base for a game answer that carries the answering user; subclasses only fix the message
 * type.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.UserShort;

public abstract class GameAnswerMessage extends BaseData {

    public UserShort user;

    public GameAnswerMessage(String type) {
        super(type);
    }
}
