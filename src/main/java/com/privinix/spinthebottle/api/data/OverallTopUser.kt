/*
 * Leaderboard entry that extends UserShort with five score counters. Gson accepts each counter
 * under its plain key or under a key with a daily, weekly or monthly suffix, so one class can
 * parse rankings for every period. The secondary constructor turns an existing user into an entry
 * by putting one score into all five counters.
 */
package com.privinix.spinthebottle.api.data

import com.google.gson.annotations.SerializedName

data class OverallTopUser(
        @SerializedName(
                value = "total_kisses",
                alternate = ["total_kisses:daily", "total_kisses:weekly", "total_kisses:monthly"]
        ) var total_kisses: Int = 0,
        @SerializedName(
                value = "dj_score",
                alternate = ["dj_score:daily", "dj_score:weekly", "dj_score:monthly"]
        ) var dj_score: Int = 0,
        @SerializedName(
                value = "harem_price",
                alternate = ["harem_price:daily", "harem_price:weekly", "harem_price:monthly"]
        ) var harem_price: Int = 0,
        @SerializedName(
                value = "price",
                alternate = ["price:daily", "price:weekly", "price:monthly"]
        ) var price: Int = 0,
        @SerializedName(
                value = "gestures",
                alternate = ["gestures:daily", "gestures:weekly", "gestures:monthly"]
        ) var gestures: Int = 0
) : UserShort() {

    /**
     * Example: OverallTopUser(user, 7) sets all five counters to 7, so reading any counter returns
     * 7; then id, male, name and photo_url are copied from the user.
     */
    constructor(user: UserShort, score: Int = 0) : this(
            total_kisses = score,
            dj_score = score,
            harem_price = score,
            price = score,
            gestures = score
    ) {
        this.id = user.id
        this.male = user.male
        this.name = user.name
        this.photo_url = user.photo_url
    }
}
