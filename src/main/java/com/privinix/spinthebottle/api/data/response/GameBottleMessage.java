/*
 * Announces a user's bottle under "game_bottle". The message is valid only when the asset helper
 * accepts bottle_type. Equality and hashing add the bottle type and user to the base timestamp
 * comparison.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.utils.AssetUtils;

public class GameBottleMessage extends BaseGameMessage implements OwnedBaseGameMessage {

    public String bottle_type;
    public UserShort user;

    public GameBottleMessage() {
        super("game_bottle");
    }

    @Override
    public UserShort getMessageUser() {
        return user;
    }

    @Override
    public boolean isValid() {
        // Only the bottle id is checked; the user plays no part in validity.
        return AssetUtils.INSTANCE.verifyBottle(bottle.assets, bottle_type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameBottleMessage)) return false;
        if (!super.equals(o)) return false;

        GameBottleMessage that = (GameBottleMessage) o;

        if (bottle_type != null ? !bottle_type.equals(that.bottle_type) : that.bottle_type != null)
            return false;
        return user != null ? user.equals(that.user) : that.user == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bottle_type != null ? bottle_type.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }
}
