/*
 * Game message of type "league_start" that carries start and finish times and a user array.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.LeagueUser

class LeagueStartMessage(
    var ts: Long = 0,
    val start_ms: Long,
    val finish_ms: Long,
    val users: Array<LeagueUser>
) : BaseGameMessage("league_start")
