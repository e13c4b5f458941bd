/*
 * One available state followed by nine blocked states, each named for what blocks it.
 */
package com.privinix.spinthebottle.adapter

enum class SortingOrder {
    AVAILABLE, KISSES_BLOCKED, FRIENDS_BLOCKED, DJ_SCORE_BLOCKED, PRICE_BLOCKED, HAREM_PRICE_BLOCKED, ACHIEVEMENT_BLOCKED, GESTURES_BLOCKED, LEAGUE_BLOCKED, VIP_BLOCKED
}
