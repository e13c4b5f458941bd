/*
 * Data for one bottle pass level: its level number, score threshold, start time in ms and the paid
 * and free rewards. Equality, hash and string form are hand-written over these five fields.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData

class BottlePassLevelData(
    val level: Int,
    val score: Int,
    val start_ms: Long,
    val paid: BottlePassRewardData,
    val free: BottlePassRewardData
) {
    /**
     * An object of another type gives false; otherwise all five fields must match, and the rewards
     * go through BottlePassRewardData's equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BottlePassLevelData) {
            other.level == this.level &&
                    other.score == this.score &&
                    other.start_ms == this.start_ms &&
                    other.paid == paid &&
                    other.free == free
        } else false
    }

    /**
     * Uses the same fields as equals but folds start_ms last. Changing the order changes the
     * values but not the rule that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = level
        result = 31 * result + score
        result = 31 * result + paid.hashCode()
        result = 31 * result + free.hashCode()
        result = 31 * result + start_ms.hashCode()
        return result
    }

    /**
     * Gives, for example, "{level:3, score:120, start_ms:0, paid:..., free:...}", with no space
     * after each colon and none before the closing brace.
     */
    override fun toString(): String {
        return "{" +
                "level:$level, " +
                "score:$score, " +
                "start_ms:$start_ms, " +
                "paid:$paid, " +
                "free:$free" +
                "}"
    }
}
