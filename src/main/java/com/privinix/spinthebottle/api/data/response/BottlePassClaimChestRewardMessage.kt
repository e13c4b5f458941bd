/*
 * Game message of type "pass_claim_chest_reward" that carries the reward granted from the chest.
 * Equality compares only reward, and the hash starts from the base class hash and then folds in
 * reward's hash.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData

class BottlePassClaimChestRewardMessage(val reward: BottlePassRewardData) :
    BaseGameMessage("pass_claim_chest_reward") {

    override fun equals(other: Any?): Boolean {
        return other is BottlePassClaimChestRewardMessage &&
                other.reward == this.reward
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reward.hashCode()
        return result
    }
}
