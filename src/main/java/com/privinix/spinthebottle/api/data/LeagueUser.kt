/*
 * UserShort with a league score, created either bare or by copying another user's id, name,
 * photo_url and male flag next to a score.
 */
package com.privinix.spinthebottle.api.data

class LeagueUser : UserShort, Cloneable {

    var score: Int = 0

    constructor(score: Int = 0) : super() {
        this.score = score
    }

    /**
     * Copies exactly these four base fields from the source user.
     */
    constructor(user: UserShort, score: Int) : this(score) {
        this.id = user.id
        this.name = user.name
        this.photo_url = user.photo_url
        this.male = user.male
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super<UserShort>.clone()
    }

    /**
     * True only when UserShort equality holds, the other object is a LeagueUser and the scores
     * match; hashCode mixes the score in the same way.
     */
    override fun equals(other: Any?): Boolean =
            if (super.equals(other)) {
                val user = other as? LeagueUser
                user != null && score == user.score
            } else false

    override fun hashCode(): Int = super.hashCode() * 31 + score.hashCode()
}
