/*
 * Token prize slot that writes its amount into the tokens text with a leading plus, so 20 shows as
 * +20, and reports the TOKEN prize type.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding

class BpTokenPrizeViewModel(
    val amount: Int,
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    bind: LayoutBottlePassPrizeBinding
) : BottlePassPrizeViewModel(
    isCollected = isCollected,
    isLocked = isLocked,
    prizeType = BottlePassPrizeViewModel.BottlePassPrizesTypes.TOKEN,
    bind = bind
) {
    init {
        bind.tokensAmount.text = "+$amount"
    }

    /**
     * The copy writes the same label again on the shared binding.
     */
    override fun clone(): BpTokenPrizeViewModel {
        return BpTokenPrizeViewModel(
            amount = amount,
            isCollected = isCollected,
            isLocked = isLocked,
            bind = bind
        )
    }
}
