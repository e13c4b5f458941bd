package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.google.gson.annotations.SerializedName

/**
 * League Info message.
 * @param league_state - league state.
 * @param start_ms - time when current league begins.
 * @param finish_ms - time when current league ends.
 * @param move_up - rank of first user to move up league.
 * @param move_down - rank of first user to move down league.
 * @param limit - type of rating limit: kiss | gift | all
 * @param gifts - league gifts, sorted by user rank.
 * @param kisses_lim - limit for compare own rank vs another user between.
 * @param kisses - number of kisses to summ/minus.
 */
class LeagueInfoMessage(
    val league: Int,
    val max_league: Int,
    val users_max: Int,
    val league_state: LeagueState,
    val start_ms: Long,
    val finish_ms: Long,
    val move_up: Int,
    val move_down: Int,
    val kisses: Int = 0,
    val kisses_lim: Int,
    val users: Array<LeagueUser> = arrayOf(),
    val gifts: Array<String> = arrayOf(),
    val gold: Array<Int?> = arrayOf(),
    val tokens: Array<Int?> = arrayOf(),
    val limit: String? = null,
    items: Map<String, Array<Int?>>? = null
) : BaseGameMessage("league_info") {

    /**
     * Gson writes this field directly, bypassing the constructor default.
     */
    @SerializedName("items")
    private val _items = items

    /**
     * Never null: absent items read as an empty map.
     */
    val items: Map<String, Array<Int?>>
        get() = _items ?: emptyMap()
}
