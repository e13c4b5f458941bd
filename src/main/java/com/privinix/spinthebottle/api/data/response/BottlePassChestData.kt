/*
 * Holds the bottle pass chest values, with hand-written value equality, a hash and a brace-wrapped
 * string form. equals and hashCode use the same five fields, so equal instances hash alike.
 * Because gold and claimed are var, the hash follows them, so an instance kept in a hash set or
 * used as a map key must not have them reassigned.
 */
package com.privinix.spinthebottle.api.data.response

class BottlePassChestData(
    var gold: Int,
    var claimed: Boolean,
    val next_gold_score: Int,
    val gold_max: Int,
    val overscore2gold: Int
) {
    /**
     * Any object that is not a BottlePassChestData, including null, gives false; otherwise all
     * five fields must match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BottlePassChestData) {
            other.gold == gold &&
                    other.claimed == claimed &&
                    other.next_gold_score == next_gold_score &&
                    other.gold_max == gold_max &&
                    other.overscore2gold == overscore2gold
        } else false
    }

    /**
     * Folds the fields with multiplier 31, starting from gold. For example, gold 5 and claimed
     * false (Boolean hash 1237) give 31*5+1237 = 1392 before next_gold_score is added.
     */
    override fun hashCode(): Int {
        var result = gold
        result = 31 * result + claimed.hashCode()
        result = 31 * result + next_gold_score
        result = 31 * result + gold_max
        result = 31 * result + overscore2gold
        return result
    }

    /**
     * Gives, for example, "{gold: 5, claimed: false, next_gold_score: 10, gold_max: 100,
     * overscore2gold: 2 }", with a space before the closing brace.
     */
    override fun toString(): String {
        return "{" +
                "gold: $gold, " +
                "claimed: $claimed, " +
                "next_gold_score: $next_gold_score, " +
                "gold_max: $gold_max, " +
                "overscore2gold: $overscore2gold " +
                "}"
    }
}
