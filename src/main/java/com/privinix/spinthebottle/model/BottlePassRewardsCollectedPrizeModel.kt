/*
 * Prize model that sets up the gifts, wraps each prize, and then resizes the container.
 */
package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.ViewGroup
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets

class BottlePassRewardsCollectedPrizeModel(
    assets: Assets,
    resources: Resources,
    prizeData: RewardData,
) : PrizesModel(
    assets,
    resources,
    prizeData,
) {
    override fun applyModifiers(prizes: ViewGroup) {
        initGifts(prizes)
        addPrizesWraps(prizes)
        // Resizing runs last, after the gifts and wraps are in the container.
        resizeContainer(prizes)
    }
}
