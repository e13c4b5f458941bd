/*
 * Game message of type "claim_achievement_bonus" that names an achievement, its bonus amount and
 * whether it was shared.
 */
package com.privinix.spinthebottle.api.data.response

class ClaimAchievementBonus(
    val achievement_id: String,
    val bonus: Int,
    val shared: Boolean
) : BaseGameMessage(TYPE) {
    companion object {
        const val TYPE = "claim_achievement_bonus"
    }
}
