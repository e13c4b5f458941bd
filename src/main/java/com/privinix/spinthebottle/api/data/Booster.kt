package com.privinix.spinthebottle.api.data

import java.io.Serializable
import java.util.Locale

/**
 * The boosters a player holds; the server names each by its lower-case name, e.g. "kiss_fire",
 * which is also the item id in items_get and in bottle pass rewards.
 */
enum class Booster : Serializable {
    KISS_FIRE, REFUSE_SLAP, LEAGUE5, LEAGUE_KISS2X, LEAGUE_KISS_LIM10;

    override fun toString(): String = super.toString().lowercase(Locale.ROOT)

    companion object {
        fun fromString(value: String): Booster = valueOf(value.uppercase(Locale.ROOT))

        fun isBooster(itemId: String): Boolean = entries.any { it.toString() == itemId }

        /**
         * Boosters played on an answer: fire on a kiss, slap on a refusal.
         */
        fun isChoiceBooster(itemId: String): Boolean =
            itemId == KISS_FIRE.toString() || itemId == REFUSE_SLAP.toString()

        fun isLeagueBooster(itemId: String): Boolean =
            itemId == LEAGUE5.toString() || itemId == LEAGUE_KISS2X.toString() || itemId == LEAGUE_KISS_LIM10.toString()
    }
}
