/*
 * Holds a user's basic identity and looks: id, name, male flag, photo, frame, stone and premium
 * pass flag. It supports shallow cloning and field-by-field equality.
 */
package com.privinix.spinthebottle.api.data

open class UserShort() : Cloneable {
    /**
     * The no-arg constructor leaves id unset, and equals or hashCode would throw until it is
     * assigned.
     */
    lateinit var id: String
    var name: String? = null
    var male = false
    var photo_url: String? = null
    var frame: String? = null
    var stone: String? = null
    var pass_premium: Boolean? = null

    /**
     * Leaves frame and stone null, so isDecorOn starts false.
     */
    constructor(id: String, male: Boolean, name: String?, photo_url: String?, pass_premium: Boolean?) : this() {
        this.id = id
        this.male = male
        this.name = name
        this.photo_url = photo_url
        this.pass_premium = pass_premium
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass test makes equality exact-class only; the is-check that follows just
        // smart-casts.
        if (other == null || javaClass != other.javaClass) return false
        if (other !is UserShort) return false

        if (male != other.male) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (frame != other.frame) return false
        if (stone != other.stone) return false
        if (pass_premium != other.pass_premium) return false
        return photo_url == other.photo_url
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + if (male) 1 else 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (photo_url?.hashCode() ?: 0)
        result = 31 * result + (frame?.hashCode() ?: 0)
        result = 31 * result + (stone?.hashCode() ?: 0)
        result = 31 * result + (pass_premium?.hashCode() ?: 0)
        return result
    }

    /**
     * True when either frame or stone is non-empty; null and "" both count as absent.
     */
    val isDecorOn: Boolean
        get() = !frame.isNullOrEmpty() || !stone.isNullOrEmpty()
}
