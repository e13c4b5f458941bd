/*
 * Request to go to another user's table, carrying the user id and a goto_type such as FELLOW or
 * FRIEND. ChangeGameFriendItem passes its friendshipType as goto_type.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class GoToUserRequest extends BaseData {

    public static final String FELLOW = "fellow";
    public static final String FRIEND = "friend";

    public static final String TYPE = "goto_user";

    public String user_id;
    public String goto_type;

    public GoToUserRequest(String userId, String gotoType) {
        super(TYPE);
        user_id = userId;
        goto_type = gotoType;
    }
}
