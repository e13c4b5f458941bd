package com.privinix.spinthebottle.api.data

/**
 * The boosters held in the inventory. Item ids are the lowercase names ("kiss_fire", "league5"),
 * the same strings toString gives, so a booster is its own inventory key.
 */
enum class Booster : Serializable {
    KISS_FIRE, REFUSE_SLAP, LEAGUE_KISS2X, LEAGUE_KISS_LIM10, LEAGUE5;

    override fun toString() = name.lowercase()

    companion object {
        fun isBooster(id: String) = values().any { it.toString() == id }

        fun fromString(id: String) = valueOf(id.uppercase())

        /**
         * The boosters offered on the kiss / refuse answer.
         */
        fun isChoiceBooster(id: String) = id == KISS_FIRE.toString() || id == REFUSE_SLAP.toString()

        fun isLeagueBooster(id: String) = isBooster(id) && fromString(id).name.startsWith("LEAGUE")
    }
}
