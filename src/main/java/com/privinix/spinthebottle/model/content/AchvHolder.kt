package com.privinix.spinthebottle.model.content

import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.User

class AchvHolder {
    private var achievements = arrayOf<Achievement>()
    private var allAchievements = arrayOf<Achievement>()
    private var selectedPlayer: User? = null
    var achv: Achievement? = null

    /**
     * Returns -1 when no achievement is set, so callers can tell "none" apart from any real level.
     */
    fun getLevel(): Int {
        return achv?.level ?: -1
    }

    /**
     * Replaces all three together; the arrays are stored as passed, not copied.
     */
    fun setAchievements(collected: Array<Achievement>, all: Array<Achievement>, player: User) {
        achievements = collected
        allAchievements = all
        selectedPlayer = player
    }

    fun getAchievements() = achievements

    fun getAllAchievements() = allAchievements

    fun getSelectedPlayer() = selectedPlayer
}
