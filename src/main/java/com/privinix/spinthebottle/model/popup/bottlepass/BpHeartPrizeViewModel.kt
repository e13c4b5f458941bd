/*
 * Heart prize slot that writes its amount into the hearts text as a plus-prefixed label, so 5
 * shows as +5, and reports the HEART prize type.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding

class BpHeartPrizeViewModel(
    val amount: Int,
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    bind: LayoutBottlePassPrizeBinding
) : BottlePassPrizeViewModel(
    isCollected = isCollected,
    isLocked = isLocked,
    prizeType = BottlePassPrizeViewModel.BottlePassPrizesTypes.HEART,
    bind = bind
) {
    init {
        bind.heartsAmount.text = "+$amount"
    }

    /**
     * The copy writes the same label again on the shared binding.
     */
    override fun clone(): BpHeartPrizeViewModel {
        return BpHeartPrizeViewModel(
            amount = amount,
            isCollected = isCollected,
            isLocked = isLocked,
            bind = bind
        )
    }
}
