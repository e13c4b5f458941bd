/*
 * UserShort extended with a league number; equality and hash both include the league, so the same
 * user in different leagues compares unequal.
 */
package com.privinix.spinthebottle.api.data.synthetic

import com.privinix.spinthebottle.api.data.UserShort

class UserLadder(id: String, male: Boolean, name: String?, photo_url: String?, var league: Int)
    : UserShort(id, male, name, photo_url, null) {
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is UserLadder && league == other.league
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + league.hashCode()
    }
}
