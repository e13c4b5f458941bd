package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.ViewGroup
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets

/**
 * Model for processing a zoomed prizes list that does not require recalculating
 * the container size
 */
class RewardPrizeModel(
        assets: Assets,
        resources: Resources,
        prizeData: RewardData
) : PrizesModel(assets, resources, prizeData, zoomed = true, isLocked = false) {

    /**
     * Wraps only; the zoomed layout keeps its container width and cards scale by the total count.
     */
    override fun applyModifiers(prizes: ViewGroup) {
        initGifts(prizes)
        addPrizesWraps(prizes)
    }

}
