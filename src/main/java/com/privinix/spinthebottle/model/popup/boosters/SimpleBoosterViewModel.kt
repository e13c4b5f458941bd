/*
 * Observable view model that maps a Booster kind to the drawables used to show it, alongside an
 * available count that subclasses may override. Background and image are computed from booster on
 * every read, so they never go stale.
 */
package com.privinix.spinthebottle.model.popup.boosters

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster

open class SimpleBoosterViewModel(
    val booster: Booster,
    open var available: Int = 0
) : BaseObservable() {

    /**
     * KISS_FIRE and REFUSE_SLAP use the kiss background; every other kind gets the league
     * background.
     */
    private val isTableOnly get() =
        booster == Booster.KISS_FIRE ||
        booster == Booster.REFUSE_SLAP

    @get:DrawableRes
    val imageBackground: Int
        get() = if (isTableOnly) {
            R.drawable.booster_info_kiss_background_default
        } else {
            R.drawable.booster_info_league_background_default
        }

    @get:DrawableRes
    val imageSrc: Int get() {
        // This when has no else branch, so it must cover every Booster value. Adding a new kind
        // will not compile until a drawable is mapped here.
        return when (booster) {
            Booster.KISS_FIRE -> R.drawable.kiss_fire
            Booster.REFUSE_SLAP -> R.drawable.refuse_slap
            Booster.LEAGUE5 -> R.drawable.league5
            Booster.LEAGUE_KISS2X -> R.drawable.league_kiss2x
            Booster.LEAGUE_KISS_LIM10 -> R.drawable.league_kiss_lim10
        }
    }
}
