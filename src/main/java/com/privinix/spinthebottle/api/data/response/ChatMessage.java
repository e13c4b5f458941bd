/*
 * Chat line of type "game_chat" from a user, optionally addressed to a receiver by id and name.
 * isValid filters lines: the own user's lines always pass. Other lines are dropped when the body
 * contains any spam marker or the sender is on the own user's block list. clone returns a shallow
 * copy whose user field is replaced with user.clone().
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.model.game.OwnUserInfo;

public class ChatMessage extends BaseGameMessage implements Cloneable, OwnedBaseGameMessage {

    public UserShort user;
    public String body;
    public String receiver_id;
    public String receiver_name;

    public ChatMessage() {
        super("game_chat");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly; the body and receiver strings are immutable, so
        // only the user reference is replaced.
        ChatMessage message = (ChatMessage) super.clone();
        message.user = (UserShort) user.clone();
        return message;
    }

    @Override
    public UserShort getMessageUser() {
        return user;
    }

    @Override
    public boolean isValid() {
        OwnUserInfo ownInfo = bottle.ownInfo;
        // && binds tighter than ||, so this reads own || (!spam && notBlocked). A null block list
        // counts as nobody blocked.
        return ownInfo.isOwnId(user.id) ||
                !isSpam(body) &&
                        (ownInfo.getBlockedUsers() == null ||
                                !ownInfo.getBlockedUsers().contains(user.id));
    }

    private boolean isSpam(String message) {
        // Plain substring matching, so a marker found anywhere in the body counts. With no
        // markers, nothing is spam.
        for (String spamMarker : bottle.assets.getSpamMarkers()) {
            if (message.contains(spamMarker)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, unlike the instanceof checks in the sibling messages.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChatMessage that = (ChatMessage) o;

        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (receiver_id != null ? !receiver_id.equals(that.receiver_id) : that.receiver_id != null)
            return false;
        return receiver_name != null ? receiver_name.equals(that.receiver_name) : that.receiver_name == null;
    }

    @Override
    public int hashCode() {
        // The hash leaves out the base hash. Objects that are equal still hash equally, because
        // these fields are among those equals compares.
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (receiver_id != null ? receiver_id.hashCode() : 0);
        result = 31 * result + (receiver_name != null ? receiver_name.hashCode() : 0);
        return result;
    }
}
