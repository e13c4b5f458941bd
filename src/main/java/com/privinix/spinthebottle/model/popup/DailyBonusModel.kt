/*
 * Drives the daily bonus popup: it claims the gold from a GoldDailyMessage with a flying-heart
 * effect and offers a bottle pass premium upsell. Two flows, one on the user's premium flag and
 * one on the bottle pass running-or-announce state, both trigger a rebind of premiumVisible, so
 * the upsell can change while the popup is open. onPrepareSuccess sizes the day tiles and premium
 * section by screen orientation. In landscape the sizes also depend on the bottle pass state.
 * Outside taps do not close the popup.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.Bindable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage
import com.privinix.spinthebottle.databinding.PopupDailyBonusBinding
import com.privinix.spinthebottle.model.NavigationModel.Screen
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.statistics.crashtracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DailyBonusModel(
    popupModel: PopupModel,

    val resources: Resources,
    val ownInfo: OwnUserInfo,
    val storeHeart: StoreHeartModel,

    val dailyMessage: GoldDailyMessage,

    val assets: Assets,
    val utils: Utils,
    val storeManager: IStoreManager,
    val bottlePassModel: BottlePassModel
) : BindingPopupViewModel<PopupDailyBonusBinding>(
    popupModel = popupModel
) {
    override val popup: Popup = Popup.DAILY_BONUS
    override val closeOnClickOutside: Boolean = false

    @get:LayoutRes
    override val layoutRes: Int = R.layout.popup_daily_bonus
    override val layoutId: Int = R.id.daily_bonus_popup

    /**
     * Emissions are used only as change signals. The paired model and property id are not read
     * below.
     */
    private val ownInfoFlow: Flow<Pair<OwnUserInfo, Int>> = ownInfo.asFlow(BR.bottlePassPremium)
    private val bottlePassFlow: Flow<Pair<BottlePassModel, Int>> = bottlePassModel.asFlow(BR.runningOrAnnounce)

    /**
     * Both flows are launched in scope. A change from either source re-evaluates isPremiumVisible,
     * which depends on both.
     */
    init {
        ownInfoFlow
            .flowOn(Dispatchers.Default)
            .onEach {
                notifyPropertyChanged(BR.premiumVisible)
            }.launchIn(scope)

        bottlePassFlow
            .flowOn(Dispatchers.Default)
            .onEach {
                notifyPropertyChanged(BR.premiumVisible)
            }.launchIn(scope)
    }

    private val daysContainerHorizontalMargin: Int
        get() = resources.getDimensionPixelSize(R.dimen.daily_days_container_horizontal_margin)

    private val daysContainerMaxWidth: Int
        get() = resources.getDimensionPixelSize(R.dimen.daily_days_container_max_width)

    private val daysContainerPremiumHorizontalMargin: Int
        get() = resources.getDimensionPixelSize(R.dimen.daily_days_container_premium_horizontal_margin)

    private val daysContainerPremiumMaxWidth: Int
        get() = resources.getDimensionPixelSize(R.dimen.daily_days_container_premium_max_width)

    /**
     * Read only in landscape: the premium dimensions apply while a bottle pass is running or
     * announced, the default ones otherwise.
     */
    private val trueDaysContainerMargin: Int
        get() = if (bottlePassModel.isRunningOrAnnounce) {
            daysContainerPremiumHorizontalMargin
        } else {
            daysContainerHorizontalMargin
        }

    private val trueDaysContainerMaxWidth: Int
        get() = if (bottlePassModel.isRunningOrAnnounce) {
            daysContainerPremiumMaxWidth
        } else {
            daysContainerMaxWidth
        }

    /**
     * If the bonus is already claimed, the popup just closes with no heart. Otherwise a running
     * premium pass doubles the reward, so a gold_diff of 50 becomes 100. The heart starts at the
     * tapped view's centre in screen coordinates: a view at (100, 400) sized 80x60 gives (140f,
     * 430f).
     */
    fun collect(v: View) {
        if (dailyMessage.claimed) {
            close()
            return
        }
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        val totalReward =
            if (bottlePassModel.isPremiumAndRunning) dailyMessage.gold_diff * 2 else dailyMessage.gold_diff
        storeHeart.createIncomingHeart(
            goldAmount = totalReward,
            relativeX = loc[0] + v.width / 2f,
            relativeY = loc[1] + v.height / 2f
        )
        close()
    }

    /**
     * True only when a pass is running or announced and the user lacks premium. For example, a
     * running pass with bottlePassPremium false shows the upsell; once premium is true it hides.
     */
    @get:Bindable
    val isPremiumVisible: Boolean
        get() = bottlePassModel.isRunningOrAnnounce && !ownInfo.bottlePassPremium

    /**
     * Opening the premium popup needs the store's bottle pass product. When that is null, a short
     * toast is shown and an Error is recorded, and no popup opens.
     */
    fun onPremium(view: View) {
        storeManager.assetsHelper.bottlePassProduct?.let { bottlePassProduct ->
            BottlePassPremium(
                popupModel = popupModel,
                ownInfo = ownInfo,
                res = resources,
                assets = assets,
                utils = utils,
                storeManager = storeManager,
                bottlePassProduct = bottlePassProduct
            ).showIfAvailable(true)
        } ?: run {
            Toast.makeText(
                view.safeToastContext,
                "Error: DailyBonusModel",
                Toast.LENGTH_SHORT
            ).show()
            crashtracker.record(Error("Unknown bottle pass for social"))
        }
    }

    /**
     * Portrait sets width 0 on the premium section (match constraints) and full width on its text,
     * and always uses the default container sizes. Landscape wraps both views and uses the
     * bottle-pass-aware sizes.
     */
    override fun onPrepareSuccess(bind: PopupDailyBonusBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        val daysContainerLP = bind.daysContainer.layoutParams as ConstraintLayout.LayoutParams
        val premiumSectionLP = bind.premiumSection.layoutParams as ConstraintLayout.LayoutParams
        val premiumTextLP = bind.premiumText.layoutParams as FrameLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            premiumSectionLP.width = 0
            premiumTextLP.width = ViewGroup.LayoutParams.MATCH_PARENT
            daysContainerLP.matchConstraintMaxWidth = daysContainerMaxWidth
            daysContainerLP.leftMargin = daysContainerHorizontalMargin
            daysContainerLP.rightMargin = daysContainerHorizontalMargin
        } else {
            premiumSectionLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
            premiumTextLP.width = ViewGroup.LayoutParams.WRAP_CONTENT
            daysContainerLP.matchConstraintMaxWidth = trueDaysContainerMaxWidth
            daysContainerLP.leftMargin = trueDaysContainerMargin
            daysContainerLP.rightMargin = trueDaysContainerMargin
        }
        // The LayoutParams were changed in place, so layout is requested on the section and on
        // each child for the new widths to take effect.
        bind.premiumSection.requestLayout()
        bind.premiumSection.children.forEach { it.requestLayout() }
    }

    /**
     * Answers true only for Screen.GAME, compared by identity.
     */
    override fun removeOnLeavingScreen(screen: Screen): Boolean {
        return screen === Screen.GAME
    }
}
