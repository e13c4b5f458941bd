/*
 * Table player state on top of User: seat, kisses, drink, hat and avatar-gift items with their
 * random values, music-block flag, recorder level, new flag and an optional kickout timestamp.
 * equals and hashCode first defer to User and then compare or fold every Player field, so two
 * players are equal only when all of these match. getGiftRandom returns the random value that
 * belongs to a gift store category.
 */
package com.privinix.spinthebottle.api.data

import com.privinix.spinthebottle.api.data.assets.GiftStoreData.Category

open class Player : User() {

    var seat: Int = 0
    var kisses: Int = 0
    var drink: String? = null
    var drink_count: Int = 0
    var block_music: Boolean = false
    var recorder_level: Int = 0
    var ava_gift: String? = null
    var ava_gift_random: Int = 0
    var drink_random: Int = 0
    var hat: String? = null
    var hat_random: Int = 0
    var is_new: Boolean = false
    var kickout_ts: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player) return false
        if (!super.equals(other)) return false

        if (seat != other.seat) return false
        if (kisses != other.kisses) return false
        if (is_new != other.is_new) return false
        if (drink_count != other.drink_count) return false
        if (ava_gift_random != other.ava_gift_random) return false
        if (drink_random != other.drink_random) return false
        if (hat_random != other.hat_random) return false
        if (block_music != other.block_music) return false
        if (recorder_level != other.recorder_level) return false
        if (hat != other.hat) return false
        if (drink != other.drink) return false
        if (kickout_ts != other.kickout_ts) return false
        if (ava_gift != other.ava_gift) return false

        return true
    }

    /**
     * HAT and DRINK have their own values; every other category falls back to ava_gift_random.
     */
    fun getGiftRandom(category: Category): Int = when (category) {
        Category.HAT -> hat_random
        Category.DRINK -> drink_random
        else -> ava_gift_random
    }

    /**
     * Uses the usual fold with multiplier 31; kickout_ts is truncated to Int, so timestamps that
     * differ only in their high bits share a hash while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + seat
        result = 31 * result + kisses
        result = 31 * result + (if (is_new) 1 else 0)
        result = 31 * result + (hat?.hashCode() ?: 0)
        result = 31 * result + (drink?.hashCode() ?: 0)
        result = 31 * result + drink_count
        result = 31 * result + (ava_gift?.hashCode() ?: 0)
        result = 31 * result + ava_gift_random
        result = 31 * result + drink_random
        result = 31 * result + hat_random
        result = 31 * result + (if (block_music) 1 else 0)
        result = 31 * result + recorder_level
        result = 31 * result + (kickout_ts?.toInt() ?: 0)
        return result
    }
}
