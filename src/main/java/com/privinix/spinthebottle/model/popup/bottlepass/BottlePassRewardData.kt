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

        if (claimed != other.claimed) return false
        if (gold != other.gold) return false
        if (tokens != other.tokens) return false

        // A null map equals only a null map; a null and an empty map differ.
        if (this.items == null && other.items != null) return false
        if (this.items != null && other.items == null) return false
        if (this.items != null && other.items != null) {
            // Only keys of this map are checked against the other, so extra keys in the other map
            // do not make it unequal.
            for (itemId in this.items.keys) {
                if (!other.items.keys.contains(itemId)) return false
                if (this.items[itemId] != other.items[itemId]) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = claimed.hashCode()
        result = 31 * result + gold
        result = 31 * result + tokens
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Item contents are left out of the text, so two values differing only in items print
        // alike.
        return "{gold: $gold, tokens: $tokens, items: items..., claimed:$claimed}"
    }
}
