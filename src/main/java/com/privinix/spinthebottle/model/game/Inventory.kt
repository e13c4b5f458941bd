/*
 * Holds one count per item id, boosters and decor alike, for data binding. Missing ids read as 0.
 * putDecor, putBoosters and useBooster change counts and notify the matching bound property, while
 * setupItems swaps in a copy of the whole map without notifying. Booster lookups use the Map
 * extensions keyed by the booster's string form.
 */
package com.privinix.spinthebottle.model.game

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.api.data.Booster

class Inventory : BaseObservable() {
    private var items: MutableMap<String, Int> = mutableMapOf()

    /**
     * Maps each Booster to its own bound property id so only that getter is refreshed.
     */
    private fun notifyBoostersChanged(booster: Booster) = when (booster) {
        Booster.KISS_FIRE -> notifyPropertyChanged(BR.kissFireBoosters)
        Booster.REFUSE_SLAP -> notifyPropertyChanged(BR.refuseSlapBoosters)
        Booster.LEAGUE_KISS2X -> notifyPropertyChanged(BR.leagueKiss2xBoosters)
        Booster.LEAGUE_KISS_LIM10 -> notifyPropertyChanged(BR.leagueKissLim10Boosters)
        Booster.LEAGUE5 -> notifyPropertyChanged(BR.league5Boosters)
    }

    fun putDecor(itemId: String, count: Int = 1) {
        items[itemId] = (items[itemId] ?: 0) + count
        notifyPropertyChanged(BR.decors)
    }

    val decors: Map<String, Int> get() = items.filterKeys { !Booster.isBooster(it) }

    fun contains(itemId: String): Boolean = (items[itemId] ?: 0) > 0

    /**
     * Amounts add to existing counts: an id holding 2 plus amount 3 ends at 5.
     */
    fun putBoosters(boosters: Map<String, Int>) {
        boosters.forEach { (boosterId, amount) ->
            items[boosterId] = (items[boosterId] ?: 0) + amount
            notifyBoostersChanged(Booster.fromString(boosterId))
        }
    }

    fun setupItems(items: Map<String, Int>) {
        this.items = items.toMutableMap()
    }

    @get:Bindable
    val kissFireBoosters get() = items[Booster.KISS_FIRE] ?: 0

    @get:Bindable
    val refuseSlapBoosters get() = items[Booster.REFUSE_SLAP] ?: 0

    @get:Bindable
    val leagueKiss2xBoosters get() = items[Booster.LEAGUE_KISS2X] ?: 0

    @get:Bindable
    val leagueKissLim10Boosters get() = items[Booster.LEAGUE_KISS_LIM10] ?: 0

    @get:Bindable
    val league5Boosters get() = items[Booster.LEAGUE5] ?: 0

    operator fun get(booster: Booster) = when (booster) {
        Booster.KISS_FIRE -> kissFireBoosters
        Booster.REFUSE_SLAP -> refuseSlapBoosters
        Booster.LEAGUE_KISS2X -> leagueKiss2xBoosters
        Booster.LEAGUE_KISS_LIM10 -> leagueKissLim10Boosters
        Booster.LEAGUE5 -> league5Boosters
    }

    /**
     * Decrements and returns true only when the count is above zero; a count of 1 becomes 0 and
     * returns true, and the next call returns false without changing anything.
     */
    fun useBooster(booster: Booster): Boolean = items[booster]?.takeIf { it > 0 }?.also {
        items[booster] = it - 1
        notifyBoostersChanged(booster)
    } != null
}
