package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.ViewGroup
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets

/**
 * Model for laying out the prizes list and recalculating the container size
 */
class RewardPreviewPrizeModel(
        assets: Assets,
        resources: Resources,
        prizeData: RewardData
) : PrizesModel(assets, resources, prizeData) {

    /**
     * Same order as the info model: gifts, then wraps, then the container width from the row size.
     */
    override fun applyModifiers(prizes: ViewGroup) {
        initGifts(prizes)
        addPrizesWraps(prizes)
        resizeContainer(prizes)
    }
}
