/*
 * Lets a game message hand out one UserShort through getMessageUser.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;

public interface OwnedBaseGameMessage {

    UserShort getMessageUser();
}
