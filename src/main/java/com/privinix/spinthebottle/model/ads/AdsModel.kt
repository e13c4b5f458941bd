/*
 * Declares an observable rewarded-ad source whose state getter picks ready, cooldown or
 * notAvailable from isLoaded and availableAt alone, so implementations only set those two values.
 */
package com.privinix.spinthebottle.model.ads

import android.app.Activity
import androidx.databinding.Observable

interface AdsModel : Observable {
    enum class State {
        ready,
        cooldown,
        notAvailable;
    }

    fun initialize(act: Activity)
    fun showAd()
    fun collectBonus(amount: Long)

    val rewardedCost: Int

    var availableAt: Long
    var isLoaded: Boolean

    /**
     * An ad that is not loaded gives notAvailable whatever availableAt holds; for example,
     * isLoaded with availableAt 0 gives ready.
     */
    val state: State
        get() = when {
            isLoaded && availableAt <= 0 -> State.ready
            isLoaded && availableAt > 0 -> State.cooldown
            else -> State.notAvailable
        }

    val isAvailable: Boolean
        get() = state != State.notAvailable

    val isReady: Boolean
        get() = state == State.ready
}
