/*
 * Holds the "friend_games" reply, with game lists for friends, fellows and the past game history.
 * Each list starts empty, so a new instance never holds null lists.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.ChangeGameFriendItem;
import com.privinix.spinthebottle.api.data.ChangeGameHistoryItem;

import java.util.ArrayList;

public class AvailableGames extends BaseGameMessage {

    public ArrayList<ChangeGameFriendItem> friends = new ArrayList<>();
    public ArrayList<ChangeGameFriendItem> fellows = new ArrayList<>();
    public ArrayList<ChangeGameHistoryItem> games_history = new ArrayList<>();

    public AvailableGames() {
        super("friend_games");
    }
}
