/*
 * Base for league reward info popups bound to PopupLeagueRewardInfoBinding. It fixes the layout,
 * the popup kind and removal when the game screen is left. Subclasses supply the title, chest
 * drawable, chest size and prize model, and they may show the subtitle, which is hidden by
 * default.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueRewardInfoBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.RewardInfoPrizeModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import kotlinx.coroutines.CoroutineScope

sealed class RewardInfoModel(
    popupModel: PopupModel,
    val utils: Utils,
    val res: Resources,
    val assets: Assets,
) : BindingPopupViewModel<PopupLeagueRewardInfoBinding>(popupModel) {

    override val layoutId: Int = R.id.league_reward_info_popup
    override val layoutRes: Int = R.layout.popup_league_reward_info
    override val popup: PopupModel.Popup = PopupModel.Popup.LEAGUE_REWARD_INFO

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME

    abstract val title: String

    open val subtitleVisibility = View.GONE

    abstract val topDrawable: Drawable

    abstract val chestSizeWidth: Int

    abstract val chestSizeHeight: Int

    abstract val prizesModel: RewardInfoPrizeModel

    /**
     * After the base setup, the chest view gets the subclass's pixel width and height, and a
     * layout pass is requested so the new size takes effect. Overrides must call super to keep
     * this sizing.
     */
    override fun onPrepareSuccess(bind: PopupLeagueRewardInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.chest.layoutParams.width = chestSizeWidth
        bind.chest.layoutParams.height = chestSizeHeight
        bind.chest.requestLayout()
    }
}
