/*
 * Reward entry whose nullable gold and tokens become 0 before reaching RewardData. Equality
 * compares the claimed flag, both amounts and the item map by content.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import com.privinix.spinthebottle.model.popup.RewardData

class BottlePassRewardData(
    gold: Int?,
    tokens: Int?,
    items: Map<String, Int>?,
    var claimed: Boolean?
) : RewardData(gold ?: 0, tokens ?: 0, null, items, null, null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottlePassRewardData) return false

        // claimed is a nullable Boolean, so null, false and true are three distinct values here.
        if (claimed != other.claimed) return false
        if (gold != other.gold) return false
        if (tokens != other.tokens) return false

        if (this.items == null && other.items != null) return false
        if (this.items != null && other.items == null) return false
        // Map content is checked key by key. For example, {a=1} against {a=1, b=2} fails on size,
        // and {a=1} against {a=2} fails on the value check.
        if (this.items != null && other.items != null) {
            // The maps must have the same size, and each key of this map must hold the same value
            // in the other map.
            if (this.items.size != other.items.size) return false
            for (itemId in this.items.keys) {
                if (!other.items.keys.contains(itemId)) return false
                if (this.items[itemId] != other.items[itemId]) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, and a null claimed or null items adds
        // 0. With claimed true (1231), gold 10, tokens 0 and no items, the result is
        // ((1231*31+10)*31+0)*31+0 = 36682331.
        var result = claimed.hashCode()
        result = 31 * result + gold
        result = 31 * result + tokens
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "{gold: $gold, tokens: $tokens, items: items..., claimed:$claimed}"
    }
}
