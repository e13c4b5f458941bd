/*
 * Booster prize slot that puts a SimpleBoosterViewModel for the given booster and amount into the
 * bound booster layout and reports the BOOSTER prize type.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding
import com.privinix.spinthebottle.model.popup.boosters.SimpleBoosterViewModel

class BpBoosterPrizeViewModel(
    val booster: Booster,
    val amount: Int,
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    bind: LayoutBottlePassPrizeBinding,
) : BottlePassPrizeViewModel(
    isCollected = isCollected,
    isLocked = isLocked,
    prizeType = BottlePassPrizeViewModel.BottlePassPrizesTypes.BOOSTER,
    bind = bind,
) {

    init {
        bind.booster.boosterViewModel = SimpleBoosterViewModel(booster, amount)
    }

    /**
     * The copy shares this binding, and its init replaces the booster view model there with a new
     * one built from the same booster and amount.
     */
    override fun clone(): BpBoosterPrizeViewModel {
        return BpBoosterPrizeViewModel(
            booster = booster,
            amount = amount,
            isCollected = isCollected,
            isLocked = isLocked,
            bind = bind,
        )
    }
}
