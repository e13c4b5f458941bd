/*
 * A game message typed "profile_navigate" that carries the profile id it was built with.
 */
package com.privinix.spinthebottle.api.data.response;

public class ProfileNavigateMessage extends BaseGameMessage {
    public static final String TYPE = "profile_navigate";

    public String profile_id;

    public ProfileNavigateMessage(String profileId) {
        super(TYPE);
        this.profile_id = profileId;
    }
}
