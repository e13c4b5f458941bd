/*
 * Lists the game's sound effects, each tied to a string sound id.
 */
package com.privinix.spinthebottle.sound

enum class GameSound(val id: String) {
    DING("ding"),
    LUCKY_GOLD("drop"),
    PERSONAL_MESSAGE("personal_message"),
    DROP("drop"),
    KICK("kick"),
    SAVE("save"),
}
