/*
 * Game message of type "pass_info" that describes the whole bottle pass: its state, start and
 * finish times in ms, score, current level, premium flag, chest and per-level data. levels
 * defaults to an empty array when it is not given.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BottlePassState

class BottlePassInfoMessage(
    val state: BottlePassState,
    val start_ms: Long,
    val finish_ms: Long,
    val score: Int,
    val level: Int,
    val pass_premium: Boolean,
    val chest: BottlePassChestData,
    val levels: Array<BottlePassLevelData> = emptyArray()
) :
    BaseGameMessage("pass_info") {

    /**
     * levels is an array, so contentDeepEquals compares it element by element through
     * BottlePassLevelData.equals, not by array identity. chest is compared through
     * BottlePassChestData.equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is BottlePassInfoMessage &&
                other.state == this.state &&
                other.start_ms == this.start_ms &&
                other.finish_ms == this.finish_ms &&
                other.score == this.score &&
                other.level == this.level &&
                other.pass_premium == this.pass_premium &&
                other.chest == this.chest &&
                other.levels.contentDeepEquals(this.levels)
    }

    /**
     * contentHashCode keeps the hash consistent with the element-wise comparison of levels. The
     * default empty array adds a fixed 1, so two messages that differ only in having empty levels
     * still hash the same.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + start_ms.hashCode()
        result = 31 * result + finish_ms.hashCode()
        result = 31 * result + score
        result = 31 * result + level
        result = 31 * result + pass_premium.hashCode()
        result = 31 * result + chest.hashCode()
        result = 31 * result + levels.contentHashCode()
        return result
    }
}
