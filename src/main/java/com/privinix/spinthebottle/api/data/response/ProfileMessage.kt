/*
 * Holds one player's profile as received for a "get_profile" game message: identity, photo, city,
 * birthday, rank and score counters, achievements, owner and cosmetic fields. It keeps the
 * data-class shape but overrides equality and hashing by hand, and both methods read the same
 * field set so that equal profiles always hash alike.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.HaremUser

/**
 * The var fields (price, pass_premium, price_rank, owner, stone, harem_price, harem_price_rank)
 * feed equals and hashCode, so changing one after the instance is stored in a hash-based set or
 * map key changes its hash.
 */
data class ProfileMessage(
    val user_id: String = "",
    val social: String? = null,
    val total_kisses: Int = 0,
    val total_kisses_rank: Int = 0,
    val dj_score: Int = 0,
    val dj_score_rank: Int = 0,
    val gestures: Int = 0,
    val gestures_rank: Int = 0,
    var price: Int = 0,
    var pass_premium: Boolean? = null,
    var price_rank: Int = 0,
    val status: String = "",
    val achievements: Array<Achievement> = arrayOf(),
    val age: Int = 0,
    val photo_url: String = "",
    val city: String = "",
    val birthday_ts: Long = 0,
    val vip: Boolean = false,
    val top: Boolean = false,
    val name: String = "",
    val male: Boolean = false,
    var owner: HaremUser? = null,
    val league: Int = 0,
    val frame: String? = null,
    var stone: String? = null,
    var harem_price: Int = 0,
    var harem_price_rank: Int = 0,
) : BaseGameMessage("get_profile") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMessage) return false
        // The BaseGameMessage part must also match before any profile field is compared.
        if (!super.equals(other)) return false

        if (user_id != other.user_id) return false
        if (total_kisses != other.total_kisses) return false
        if (total_kisses_rank != other.total_kisses_rank) return false
        if (price != other.price) return false
        if (pass_premium != other.pass_premium) return false
        if (price_rank != other.price_rank) return false
        if (dj_score != other.dj_score) return false
        if (dj_score_rank != other.dj_score_rank) return false
        if (status != other.status) return false
        // contentEquals compares the arrays element by element; plain != on arrays would compare
        // only their references.
        if (!achievements.contentEquals(other.achievements)) return false
        if (age != other.age) return false
        if (photo_url != other.photo_url) return false
        if (city != other.city) return false
        if (birthday_ts != other.birthday_ts) return false
        if (vip != other.vip) return false
        if (name != other.name) return false
        if (male != other.male) return false
        if (owner != other.owner) return false
        if (league != other.league) return false
        if (frame != other.frame) return false
        if (stone != other.stone) return false
        if (harem_price != other.harem_price) return false
        if (harem_price_rank != other.harem_price_rank) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * matters. For example, a running value of 1 and total_kisses of 5 give 36 at that step. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + user_id.hashCode()
        result = 31 * result + total_kisses
        result = 31 * result + total_kisses_rank
        result = 31 * result + dj_score
        result = 31 * result + dj_score_rank
        result = 31 * result + price
        // A null pass_premium contributes 0, matching the null-safe != comparison in equals.
        result = 31 * result + (pass_premium?.hashCode() ?: 0)
        result = 31 * result + price_rank
        result = 31 * result + status.hashCode()
        // contentHashCode keeps the hash consistent with the element-wise contentEquals above.
        result = 31 * result + achievements.contentHashCode()
        result = 31 * result + age
        result = 31 * result + photo_url.hashCode()
        result = 31 * result + city.hashCode()
        // Long.hashCode folds the 64-bit timestamp into an Int.
        result = 31 * result + birthday_ts.hashCode()
        result = 31 * result + vip.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + male.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + league
        result = 31 * result + (frame?.hashCode() ?: 0)
        result = 31 * result + (stone?.hashCode() ?: 0)
        result = 31 * result + harem_price
        result = 31 * result + harem_price_rank
        return result
    }
}
