/*
 * Holds one reward as amounts of gold and tokens plus optional gifts, items, stone and frame.
 * Equality and hashing go by value, so two rewards with the same contents match even when their
 * gift arrays are separate objects.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.api.data.assets.AssetsData

open class RewardData(
    val gold: Int,
    val tokens: Int,
    val gifts: Array<String>?,
    val items: Map<String, Int>?,
    val stone: String?,
    val frame: String?,
) {

    /**
     * Builds a reward from league data, with tokens fixed at zero and items at null, and the other
     * fields copied across.
     */
    constructor(leagueData: AssetsData.LeagueData) : this(
        leagueData.gold, 0, leagueData.gifts, null, leagueData.stone, leagueData.frame)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardData) return false
        if (gold != other.gold) return false
        if (tokens != other.tokens) return false
        // Gifts are compared by content, not by array reference
        if (gifts != null) {
            if (other.gifts == null) return false
            if (!gifts.contentEquals(other.gifts)) return false
        } else if (other.gifts != null) return false
        if (items != other.items) return false
        if (stone != other.stone) return false
        if (frame != other.frame) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gold
        result = 31 * result + tokens
        // Gifts are hashed by content to agree with equals, so equal rewards give equal hashes.
        result = 31 * result + (gifts?.contentHashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (stone?.hashCode() ?: 0)
        result = 31 * result + (frame?.hashCode() ?: 0)
        return result
    }
}
