/*
 * Request with type pass_claim_level_reward naming the level and the reward line to claim.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine

class BottlePassClaimLevelRewardRequest(val level: Int, val line: BottlePassRewardLine) :
    BaseData("pass_claim_level_reward")
