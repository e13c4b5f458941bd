/*
 * Request with type pass_claim_chest_reward; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class BottlePassClaimChestRewardRequest : BaseData("pass_claim_chest_reward")
