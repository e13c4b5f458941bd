/*
 * Models a decoration choice as a stone and frame pair, with equality over both strings and two
 * helpers for matching an item against worn or stored ids.
 */
package com.privinix.spinthebottle.model.popup.decor

sealed class DecorItem(
        val stone: String = "",
        val frame: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecorItem) return false
        if (stone != other.stone) return false
        if (frame != other.frame) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * stone.hashCode() + frame.hashCode()
    }

    /**
     * Null and empty count as equal here, so (null, null) matches any item whose two strings are
     * both empty.
     */
    fun isSame(stone: String?, frame: String?): Boolean {
        return (frame == this.frame ||
                (frame.isNullOrEmpty() &&
                        this.frame.isEmpty())) &&
                (stone == this.stone ||
                        (stone.isNullOrEmpty() &&
                                this.stone.isEmpty()))
    }

    /**
     * Matches when the id fills both slots, or fills one slot while the other is empty.
     */
    fun isSame(decor: String): Boolean {
        return frame == decor && stone == decor
                || frame == decor && stone.isEmpty()
                || stone == decor && frame.isEmpty()
    }
}
