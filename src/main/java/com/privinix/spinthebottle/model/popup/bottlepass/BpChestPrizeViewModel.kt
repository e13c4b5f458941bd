/*
 * Chest prize slot that picks one of two chest drawables from its ChestType value and reports the
 * CHEST prize type.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding

class BpChestPrizeViewModel(
    val type: Int,
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    bind: LayoutBottlePassPrizeBinding,
) : BottlePassPrizeViewModel(
    isCollected = isCollected,
    isLocked = isLocked,
    prizeType = BottlePassPrizeViewModel.BottlePassPrizesTypes.CHEST,
    bind = bind,
) {
    init {
        bind.chestImage.setImageResource(
            when (type) {
                ChestType.BLUE -> R.drawable.ic_bottle_pass_league_chest
                else -> R.drawable.ic_bottle_pass_kiss_chest
            }
        )
    }

    /**
     * The copy keeps the type and the current flags, and its init sets the same image again on the
     * shared binding.
     */
    override fun clone(): BpChestPrizeViewModel {
        return BpChestPrizeViewModel(
            type = type,
            isCollected = isCollected,
            isLocked = isLocked,
            bind = bind,
        )
    }
}
