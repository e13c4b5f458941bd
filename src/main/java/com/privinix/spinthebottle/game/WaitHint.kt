/*
 * Wait states, each with an optional hint string; NONE carries null.
 */
package com.privinix.spinthebottle.game

enum class WaitHint(val hint: String? = null) {
    NONE,
    NEXT_TURN("game:nextturn"),
    NO_MEN("hint:no_men"),
    NO_WOMEN("hint:no_women")
}
