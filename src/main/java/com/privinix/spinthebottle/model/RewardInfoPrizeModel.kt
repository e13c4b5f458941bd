/*
 * Unzoomed prize layout that keeps up to 5 scale-1 cards per line, passes isLocked to gifts, and
 * after filling gifts and wrapping rows sets the container width to one row.
 */
package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.ViewGroup
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets

class RewardInfoPrizeModel(
        assets: Assets,
        resources: Resources,
        prizeData: RewardData,
        isLocked: Boolean
) : PrizesModel(assets, resources, prizeData, isLocked = isLocked) {

    override fun applyModifiers(prizes: ViewGroup) {
        initGifts(prizes)
        addPrizesWraps(prizes)
        resizeContainer(prizes)
    }
}
