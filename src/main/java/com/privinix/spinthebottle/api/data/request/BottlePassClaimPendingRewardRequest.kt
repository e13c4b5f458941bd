/*
 * Request with type pass_claim_pending_reward; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class BottlePassClaimPendingRewardRequest : BaseData("pass_claim_pending_reward")
