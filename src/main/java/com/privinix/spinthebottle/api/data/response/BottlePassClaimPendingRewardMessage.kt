/*
 * Game message of type "pass_claim_pending_reward" that carries a claimed reward together with the
 * bottle pass state that follows it.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData

class BottlePassClaimPendingRewardMessage(
    val reward: BottlePassRewardData,
    val next_state: BottlePassState
) :
    BaseGameMessage("pass_claim_pending_reward") {

    /**
     * Both reward and next_state must match; an object of any other type, or null, fails the
     * is-check and gives false.
     */
    override fun equals(other: Any?): Boolean {
        return other is BottlePassClaimPendingRewardMessage &&
                other.reward == this.reward &&
                other.next_state == this.next_state
    }

    /**
     * Starts from the base class hash and then folds in reward and next_state with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + next_state.hashCode()
        return result
    }
}
