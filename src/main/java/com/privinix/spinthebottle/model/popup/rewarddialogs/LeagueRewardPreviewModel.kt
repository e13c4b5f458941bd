/*
 * Shows a read-only preview of a league's prizes, titled by the league number, with no button and
 * no info text. The prize view gets only the gifts, stone and frame from the given RewardData. The
 * wrapped LeagueRewardData has league, position, gold and tokens set to 0 and items set to null.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.view.View
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.RewardPreviewPrizeModel
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class LeagueRewardPreviewModel(
    bottle: Bottle,
    league: Int,
    rewardData: RewardData,
    assets: Assets = bottle.assets,
    resources: Resources = bottle.resources,
    utils: Utils = bottle.utils
) : RewardPreviewModel(bottle.popupModel, assets, resources, utils) {

    override val title: String = assets.getText("dlg:league:$league")
    override val buttonVisibility: Int = View.GONE
    override val infoText: CharSequence? = null
    /**
     * Both finish flags keep their false defaults.
     */
    override val rewardPreviewPrizeModel =
        RewardPreviewPrizeModel(assets, resources, LeagueRewardData(0, 0, 0, 0, rewardData.gifts, null, rewardData.stone, rewardData.frame))

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME
}
