/*
 * Prize model whose gold text gets a "+" prefix and whose prize views get only gifts and indents.
 */
package com.privinix.spinthebottle.model

import android.content.res.Resources
import android.view.ViewGroup
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets

class BottlePassPremiumPrizeModel(
    assets: Assets,
    resources: Resources,
    prizeData: RewardData,
) : PrizesModel(
    assets,
    resources,
    prizeData,
) {
    /**
     * This is computed once when the object is built, from the parent's gold. A parent value of 50
     * becomes "+50".
     */
    private val goldText = super.gold.let { "+$it" }
    override val gold get() = goldText

    /**
     * Gifts only, with indents.
     */
    override fun applyModifiers(prizes: ViewGroup) {
        initGifts(prizes)
        addPrizesIndents(prizes)
    }
}
