/*
 * Requests the games of the given friends; the list reference is stored as passed and is not
 * copied.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

import java.util.List;

public class GetFriendsGamesRequest extends BaseData {

    public List<String> friend_ids;


    public GetFriendsGamesRequest(List<String> friend_ids) {
        super("get_friend_games");
        this.friend_ids = friend_ids;
    }
}
