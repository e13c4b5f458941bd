/*
 * Backs the league reward preview popup, which lists the prizes without the opening animation.
 * Subclasses give the prize model, the title, optional info text and the button visibility. Setup
 * only hands the prize view binding to that model.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueRewardPreviewBinding
import com.privinix.spinthebottle.model.PrizesModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import kotlinx.coroutines.CoroutineScope

sealed class RewardPreviewModel(
    popupModel: PopupModel,
    val assets: Assets,
    val resources: Resources,
    val utils: Utils
) : BindingPopupViewModel<PopupLeagueRewardPreviewBinding>(popupModel) {

    override val layoutRes: Int = R.layout.popup_league_reward_preview
    override val layoutId: Int = R.id.league_reward_preview_popup
    override val popup = PopupModel.Popup.LEAGUE_REWARD_PREVIEW

    abstract val rewardPreviewPrizeModel: PrizesModel

    abstract val title: CharSequence
    abstract val infoText: CharSequence?
    abstract val buttonVisibility: Int
    /**
     * A null infoText gives GONE, so the info line takes no space at all.
     */
    val infoTextVisibility: Int get() = if(infoText == null) View.GONE else View.VISIBLE

    override fun onPrepareSuccess(bind: PopupLeagueRewardPreviewBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // The prize model fills the layout's prize view through its own binding.
        rewardPreviewPrizeModel.processBind(bind.prizes)
    }

}
