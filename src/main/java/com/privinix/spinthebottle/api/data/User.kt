/*
 * Extends UserShort with VIP and verified flags, age, location, birthday timestamp and ban count.
 * Equality and hashing add these fields on top of the inherited ones.
 */
package com.privinix.spinthebottle.api.data

open class User : UserShort() {
    var vip = false
    var verified = false
    var age = 0
    /**
     * These three are lateinit and are read by equals and hashCode, so either call throws if one
     * is still unset.
     */
    lateinit var city: String
    lateinit var region: String
    lateinit var country: String
    var birthday_ts: Long = 0
    var banned_count = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is User) return false
        // The parent check requires the exact same class, so a User never equals an instance of a
        // subclass.
        if (!super.equals(o)) return false

        if (vip != o.vip) return false
        if (verified != o.verified) return false
        if (age != o.age) return false
        if (birthday_ts != o.birthday_ts) return false
        if (banned_count != o.banned_count) return false
        if (city != o.city) return false
        if (region != o.region) return false
        return country == o.country
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + if (vip) 1 else 0
        result = 31 * result + if (verified) 1 else 0
        result = 31 * result + age
        result = 31 * result + city.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + country.hashCode()
        // Folds the 64-bit timestamp into an int by XORing its high and low halves.
        result = 31 * result + (birthday_ts xor (birthday_ts ushr 32)).toInt()
        result = 31 * result + banned_count
        return result
    }
}
