/*
 * A change-table list entry tied to another user. Its photo and label come from the nested user,
 * and getChangeTableRequest builds a GoToUserRequest from that user's id and friendshipType.
 * Counts, game id and kicked info are plain fields read back through the ChangeGameItem getters.
 */
package com.privinix.spinthebottle.api.data;

import com.privinix.spinthebottle.api.data.request.GoToUserRequest;
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo;
import com.google.gson.annotations.SerializedName;

public class ChangeGameFriendItem extends ChangeGameItem {
    public String friendshipType;
    public UserShort user;

    public int women;
    public int men;
    public int game_id;

    @SerializedName("kicked")
    public KickoutKickedUserInfo kicked;

    @Override
    public String getUserPhoto() {
        // Needs user to be set, as do getText and getChangeTableRequest; a null user throws
        // NullPointerException here.
        return user.getPhoto_url();
    }

    @Override
    public int getWomen() {
        return women;
    }

    @Override
    public int getMen() {
        return men;
    }

    @Override
    public int getGame_id() {
        return game_id;
    }

    @Override
    public CharSequence getText() {
        String name = user.getName();
        // A missing name shows as an empty label rather than null.
        return name != null ? name : "";
    }

    @Override
    public String getBottle() {
        // Entries of this kind carry no bottle value.
        return null;
    }

    @Override
    public KickoutKickedUserInfo getKicked() {
        return kicked;
    }

    @Override
    public void setKicked(KickoutKickedUserInfo kicked) {
        this.kicked = kicked;
    }

    @Override
    public BaseData getChangeTableRequest() {
        return new GoToUserRequest(user.id, friendshipType);
    }
}
