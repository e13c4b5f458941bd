package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The boosters held in the inventory. Item ids are the lowercase names ("kiss_fire", "league5"),
 * the same strings toString gives and Gson writes, so a booster is its own inventory key.
 */
enum class Booster : Serializable {
    @SerializedName("kiss_fire") KISS_FIRE,
    @SerializedName("refuse_slap") REFUSE_SLAP,
    @SerializedName("league_kiss2x") LEAGUE_KISS2X,
    @SerializedName("league_kiss_lim10") LEAGUE_KISS_LIM10,
    @SerializedName("league5") LEAGUE5;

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
