/*
 * Message of type claim_vip_tokens carrying the tokens_inc and tokens_vip_ms values.
 */
package com.privinix.spinthebottle.api.data.response

class ClaimVipTokensMessage(val tokens_inc: Int, val tokens_vip_ms: Long) : BaseGameMessage("claim_vip_tokens")
