/*
 * Data class, so equality uses gold and rewarded_video_ms. rewarded_video_ms may be null but
 * defaults to 0.
 */
package com.privinix.spinthebottle.api.data.response

data class ClaimRewardedVideoBonus(val gold: Long = 0, val rewarded_video_ms: Long? = 0) :
    BaseGameMessage("claim_rewarded_video_bonus")
