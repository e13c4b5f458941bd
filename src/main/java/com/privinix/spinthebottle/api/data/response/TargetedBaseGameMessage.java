package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;

/**
 * Implemented by game messages that have both a sender and a receiver.
 */
public interface TargetedBaseGameMessage {

    UserShort getMessageReceiver();

    UserShort getMessageUser();
}
