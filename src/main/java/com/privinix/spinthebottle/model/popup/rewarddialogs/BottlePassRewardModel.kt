/*
 * Drives the claim popup for a bottle pass reward. It maps the pass reward into RewardData and
 * picks a pair of chest drawables, one closed and one open, from the booster kinds. On collection
 * it runs the claimReward callback, adds any boosters to the player's inventory and closes. The
 * popup is removed when the user leaves the game screen.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.RewardPrizeModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class BottlePassRewardModel(
    popupModel: PopupModel,
    ownInfo: OwnUserInfo,
    assets: Assets,
    utils: Utils,
    res: Resources,
    private val bottlePassRewardData: BottlePassRewardData,
    val claimReward: () -> Unit
) : RewardModel(popupModel, ownInfo, assets, utils, res) {

    override val description: CharSequence = assets.getText("dlg:bottle_pass_reward:desc")
    override val prizeTitle: CharSequence = assets.getText("dlg:bottle_pass_reward:desc:rewards")
    /**
     * This is a getter, so each access builds a new RewardData from the pass data, and
     * rewardPrizeModel below keeps the instance built at construction.
     */
    override val rewardData: RewardData
        get() = RewardData(
            bottlePassRewardData.gold,
            bottlePassRewardData.tokens,
            bottlePassRewardData.gifts,
            bottlePassRewardData.items,
            bottlePassRewardData.stone,
            bottlePassRewardData.frame
        )

    // Only choice boosters (or none) give the pink chest; otherwise all must be league boosters for the blue one
    override val chests: Pair<Int, Int> get() {
        // Unlike the info popup's chest, this is evaluated on each access, so null or mixed items
        // throw only when chests is read, not at construction.
        return when {
            bottlePassRewardData.items == null ->
                throw IllegalStateException("Items in BottlePassRewardModel is null")

            bottlePassRewardData.items.isEmpty()
                    || bottlePassRewardData.items.all { Booster.isChoiceBooster(it.key) } ->
                R.drawable.booster_reward_chest_pink to R.drawable.booster_reward_chest_pink_open

            bottlePassRewardData.items.isEmpty()
                    || bottlePassRewardData.items.all { Booster.isLeagueBooster(it.key) } ->
                R.drawable.booster_reward_chest_blue to R.drawable.booster_reward_chest_blue_open

            else -> throw IllegalStateException("Unknown chest type in BottlePassRewardModel")
        }
    }

    override val rewardPrizeModel: RewardPrizeModel = RewardPrizeModel(assets, res, rewardData)

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        // Returns true only for the GAME screen, so leaving any other screen keeps the popup.
        return screen == NavigationModel.Screen.GAME
    }

    override fun collectReward() {
        // The callback runs before the inventory update. If items is null, putBoosters is skipped,
        // but the popup still closes.
        claimReward.invoke()
        bottlePassRewardData.items?.let { ownInfo.inventory.putBoosters(it) }
        close()
    }
}
