/*
 * Game message of type "pass_claim_level_reward" that names the level, the reward line (paid or
 * free) and the reward claimed for it.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData

class BottlePassClaimLevelRewardMessage(
    val level: Int,
    val line: BottlePassRewardLine,
    val reward: BottlePassRewardData
) :
    BaseGameMessage("pass_claim_level_reward") {

    /**
     * Two messages are equal when level, line and reward all match; the base class state is not
     * compared here.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BottlePassClaimLevelRewardMessage) {
            other.level == this.level &&
                    other.line == this.line &&
                    other.reward == this.reward
        } else false
    }

    /**
     * Starts from the base class hash and folds in level, line and reward in that order, each step
     * multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + level
        result = 31 * result + line.hashCode()
        result = 31 * result + reward.hashCode()
        return result
    }
}
