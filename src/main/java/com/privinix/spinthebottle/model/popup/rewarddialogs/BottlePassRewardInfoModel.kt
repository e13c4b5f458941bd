/*
 * Builds the info popup for a bottle pass reward, choosing a pink or blue chest picture from the
 * booster kinds in the reward. It hands the reward to a RewardInfoPrizeModel marked as locked. The
 * title, chest size and chest drawable are all resolved once at construction, so construction
 * itself throws when the items are null or mixed, or when the drawable can't be loaded. The
 * secondary constructor takes every dependency from a Bottle. After the base class prepares the
 * binding, the prize model fills the items view.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.databinding.PopupLeagueRewardInfoBinding
import com.privinix.spinthebottle.model.RewardInfoPrizeModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

import kotlinx.coroutines.CoroutineScope

class BottlePassRewardInfoModel(
    popupModel: PopupModel,
    utils: Utils,
    res: Resources,
    assets: Assets,
    bottlePassRewardData: BottlePassRewardData
) : RewardInfoModel(popupModel, utils, res, assets) {
    constructor(bottle: Bottle, bottlePassRewardData: BottlePassRewardData) : this(
        bottle.popupModel,
        bottle.utils,
        bottle.resources,
        bottle.assets,
        bottlePassRewardData
    )

    override val title = assets.getText("dlg:bottle_pass_reward_info:title")
    override val chestSizeWidth: Int = res.getDimensionPixelSize(R.dimen.bottle_pass_reward_info_chest_width)
    override val chestSizeHeight: Int = res.getDimensionPixelSize(R.dimen.bottle_pass_reward_info_chest_height)

    // Only choice boosters (or none) give the pink chest; otherwise all must be league boosters for the blue one
    override val topDrawable: Drawable = when {
        // Example: a map holding one choice booster and one league booster fails both all() checks
        // and reaches the else branch, which throws, while an empty map takes the pink branch.
        bottlePassRewardData.items == null ->
            throw IllegalStateException("Items in BottlePassRewardInfoModel is null")

        bottlePassRewardData.items.isEmpty()
                || bottlePassRewardData.items.all { Booster.isChoiceBooster(it.key) } ->

            R.drawable.booster_reward_chest_pink

        bottlePassRewardData.items.isEmpty()
                || bottlePassRewardData.items.all { Booster.isLeagueBooster(it.key) } ->

            R.drawable.booster_reward_chest_blue

        else -> throw IllegalStateException("Unknown chest type in BottlePassRewardInfoModel")
    }.let {
        // ResourcesCompat.getDrawable can return null, and the elvis below turns that case into an
        // exception instead of a null property.
        ResourcesCompat.getDrawable(res, it, null)
    } ?: throw IllegalStateException("Unknown drawable in BottlePassRewardInfoModel")

    override val prizesModel: RewardInfoPrizeModel =
        RewardInfoPrizeModel(assets, res, prizeData = bottlePassRewardData, isLocked = true)

    override fun onPrepareSuccess(bind: PopupLeagueRewardInfoBinding, viewScope: CoroutineScope) {
        // Base preparation runs first, and only after it does the prize list get bound into
        // bind.items.
        super.onPrepareSuccess(bind, viewScope)
        prizesModel.processBind(bind.items)
    }
}
