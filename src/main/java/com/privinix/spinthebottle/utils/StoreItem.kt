/*
 * Holds one store item's flags, counts and optional lists as a mutable data class, with a default
 * for every property.
 */
package com.privinix.spinthebottle.utils

/**
 * Every property has a default, so callers can build an empty item and set fields later; the five
 * lists and achievement_s start null, not empty, so readers must handle null.
 */
data class StoreItem(
    var id: String = "",
    var birthday_s: Boolean = false,
    var birthday_r: Boolean = false,
    var birthday: Boolean = false,
    var vip_s: Boolean = false,
    var vip_r: Boolean = false,
    var vip: Boolean = false,
    var kisses_s: Int = 0,
    var harem_price_s: Int = 0,
    var price_s: Int = 0,
    var gestures_s: Int = 0,
    var dj_score_s: Int = 0,
    var user_s: ArrayList<String>? = null,
    var user_r: ArrayList<String>? = null,
    var user: ArrayList<String>? = null,
    var social: ArrayList<String>? = null,
    var platform: ArrayList<String>? = null,
    var friends_s: Int = 0,
    var achievement_s: AchievementS? = null,
    var league_s: Int = 0
)
