/*
 * Holds a list of PlayerModel, with initial capacity 12, and adds lookups by player id. Its
 * overrides only forward to ArrayList.
 */
package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.UserShort

class PlayerModels : ArrayList<PlayerModel>(12) {

    override val size
        get() = super<ArrayList>.size

    override fun indexOf(element: PlayerModel): Int = super.indexOf(element)
    override operator fun contains(element: PlayerModel): Boolean = super.contains(element)
    override fun lastIndexOf(element: PlayerModel): Int = super.lastIndexOf(element)

    /**
     * Returns the player of the first model whose id matches, or null.
     */
    fun findPlayer(id: String): Player? = find { it.isIdEquals(id) }?.player

    /**
     * A null user is never counted as a player.
     */
    fun isPlayer(user: UserShort?) = user?.let { findPlayer(it.id) } != null

    override fun removeAt(index: Int) = super.removeAt(index)
    override fun remove(element: PlayerModel): Boolean = super.remove(element)

}
