/*
 * Fills the league reward info popup for one LeagueRewardData entry. It builds a title with the
 * one-based place, chooses a chest or gift image by position, reads the chest size from resources
 * and creates a prize list model. The finish wording and the congratulation subtitle appear only
 * when the league has finished and the entry is the user's own position. Once the view is bound,
 * the base class sizes the chest, and this class sets the bottom margin and lets the prize model
 * fill the items container.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueRewardInfoBinding
import com.privinix.spinthebottle.model.RewardInfoPrizeModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import kotlinx.coroutines.CoroutineScope

class LeagueRewardInfoModel(
    popupModel: PopupModel,
    utils: Utils,
    res: Resources,
    assets: Assets,
    rewardInfoData: LeagueRewardData,
) : RewardInfoModel(popupModel, utils, res, assets) {

    private val position = rewardInfoData.position
    private val showUserFinalCongrats =
        rewardInfoData.leagueFinished && rewardInfoData.ownPosition

    /**
     * The position is zero-based, so position 2 is shown as place 3.
     */
    override val title: String = assets.getFormatString(
        if (showUserFinalCongrats) "dlg:league:desc:prize_finish"
        else "dlg:league:desc:prize", position + 1
    )
    override val subtitleVisibility: Int = if (showUserFinalCongrats) View.VISIBLE else View.GONE
    /**
     * Positions 0, 1 and 2 get the gold, blue and wood chests, and every other value gets the gift
     * image. If the drawable resolves to null, construction throws.
     */
    override val topDrawable: Drawable = when (position) {
        0 -> R.drawable.league_prize_chest_gold
        1 -> R.drawable.league_prize_chest_blue
        2 -> R.drawable.league_prize_chest_wood
        else -> R.drawable.league_prize_gift
    }.let { ResourcesCompat.getDrawable(res, it, null) }
        ?: throw IllegalStateException("Unknown drawable in RewardInfoDialog")
    override val chestSizeWidth =
        res.getDimensionPixelSize(R.dimen.league_reward_info_chest_width)
    override val chestSizeHeight =
        res.getDimensionPixelSize(R.dimen.league_reward_info_chest_height)
    override val prizesModel = RewardInfoPrizeModel(assets, res, rewardInfoData, true)

    override fun onPrepareSuccess(bind: PopupLeagueRewardInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        (bind.chestPlace.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (position > 2) {
                // Gift positions above 2 take this extra margin below the chest slot, and every
                // other position gets 0.
                res.getDimensionPixelSize(R.dimen.league_prize_preview_header_gift_margin)
            } else 0
        prizesModel.processBind(bind.items)
    }
}
