/*
 * Carries a server notice, with type set by the caller, that a user earned an achievement at a
 * given level. Validity is decided by the asset helper, which receives the whole message so it can
 * check the id and level together. Equality and hashing extend the base timestamp comparison with
 * the user, achievement id and level.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.utils.AssetUtils;

public class AchievementMessage extends BaseGameMessage implements OwnedBaseGameMessage {

    private static final String ACHIEVEMENT_NAME_FORMAT = "achievement:%s:name";
    private static final String ACHIEVEMENT_NAME_LEVEL_FORMAT = ACHIEVEMENT_NAME_FORMAT + ":%d";

    public UserShort user;
    public String achievement_id;
    public int level;

    public AchievementMessage(String type) {
        super(type);
    }

    @Override
    public UserShort getMessageUser() {
        return user;
    }

    @Override
    public boolean isValid() {
        // Passes this message rather than only the id, so the check can see both achievement_id
        // and level.
        return AssetUtils.INSTANCE.verifyAchievement(bottle.assets, this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AchievementMessage)) return false;
        // The base comparison runs first, so two achievements that differ only in timestamp are
        // not equal.
        if (!super.equals(o)) return false;

        AchievementMessage that = (AchievementMessage) o;

        if (level != that.level) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        return achievement_id != null ? achievement_id.equals(that.achievement_id) : that.achievement_id == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (achievement_id != null ? achievement_id.hashCode() : 0);
        result = 31 * result + level;
        return result;
    }
}
