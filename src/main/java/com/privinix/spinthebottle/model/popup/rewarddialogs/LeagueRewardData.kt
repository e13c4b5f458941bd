/*
 * Reward payload for one league place, adding the league number, zero-based position and finish
 * flags to the base RewardData fields.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import com.privinix.spinthebottle.model.popup.RewardData

class LeagueRewardData(
    val league: Int,
    val position: Int,
    gold: Int,
    tokens: Int,
    gifts: Array<String>?,
    items: Map<String, Int>?,
    stone: String?,
    frame: String?,
    val leagueFinished: Boolean = false,
    val ownPosition: Boolean = false
) : RewardData(gold, tokens, gifts, items, stone, frame)
