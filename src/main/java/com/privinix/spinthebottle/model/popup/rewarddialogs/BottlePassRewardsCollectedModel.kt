/*
 * Builds the reward-preview popup shown when bottle pass rewards are collected, taking assets,
 * resources and utils from the Bottle unless they are passed in. Closing the popup runs the base
 * close and then hands the bound root view to the collectRewards callback. The dialog always shows
 * its button, and it is removed when the game screen is left.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.BottlePassRewardsCollectedPrizeModel
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class BottlePassRewardsCollectedModel(
    bottle: Bottle,
    rewardData: BottlePassRewardData,
    val collectRewards: (View) -> Unit,
    assets: Assets = bottle.assets,
    resources: Resources = bottle.resources,
    utils: Utils = bottle.utils,
) : RewardPreviewModel(bottle.popupModel, assets, resources, utils) {

    /**
     * The base close runs first; the callback fires only when a binding and its root exist, so
     * closing before the view is bound never collects the rewards.
     */
    override fun close() {
        super.close()
        bind?.root?.let(collectRewards)
    }

    override val title: String = assets.getText("dlg:bottle_pass_reward_collect:title")
    /**
     * The title is read once at construction, but this text is fetched again on every access.
     */
    override val infoText: CharSequence
        get() = assets.getText("dlg:bottle_pass_reward_collect:desc")
    override val rewardPreviewPrizeModel =
        BottlePassRewardsCollectedPrizeModel(assets, resources, rewardData)

    override val buttonVisibility: Int = View.VISIBLE

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME
}
