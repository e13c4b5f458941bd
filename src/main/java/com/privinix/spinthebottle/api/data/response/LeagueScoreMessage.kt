package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.UserShort

/**
 * League User Rank and score (kisses).
 * @param user_id - user id.
 * @param score - score value.
 * @param kisses - number of kisses to summ/minus.
 * @param kisses_lim - limit for compare own rank vs another user between.
 * @param user - optional user data
 */
class LeagueScoreMessage(
    val user_id: String,
    val score: Int,
    val user: UserShort?,
    val limit: String?,
    val kisses: Int,
    val kisses_lim: Int
) : BaseGameMessage("league_score")
