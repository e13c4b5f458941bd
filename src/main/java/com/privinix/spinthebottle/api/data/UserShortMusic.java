/*
 * Adds recorder_level to UserShort and includes it in equality and hashing on top of the parent's
 * checks.
 */
package com.privinix.spinthebottle.api.data;

public class UserShortMusic extends UserShort {
    public int recorder_level;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserShortMusic)) return false;
        if (!super.equals(o)) return false;
        UserShortMusic that = (UserShortMusic) o;
        return recorder_level == that.recorder_level;
    }

    @Override
    public int hashCode() {
        // Combines with the usual 31 multiplier, so objects that are equal also get equal hashes.
        return 31 * super.hashCode() + recorder_level;
    }
}
