/*
 * Request with type league_claim_reward; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class LeagueClaimRewardRequest : BaseData("league_claim_reward")
