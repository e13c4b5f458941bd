/*
 * Enum of league phases that round-trips through lowercase names: toString lowercases the constant
 * name and fromString maps those names back.
 */
package com.privinix.spinthebottle.api.data

import java.util.Locale

enum class LeagueState {
    UNDEFINED, IDLE, WELCOME, RUNNING, FINISHED;

    override fun toString(): String = super.toString().lowercase(Locale.ROOT)

    companion object {
        // Matching is exact and case-sensitive, so any other text, including "undefined", yields
        // UNDEFINED.
        fun fromString(value: String): LeagueState = when (value) {
            "idle" -> IDLE
            "welcome" -> WELCOME
            "running" -> RUNNING
            "finished" -> FINISHED
            else -> UNDEFINED
        }
    }
}
