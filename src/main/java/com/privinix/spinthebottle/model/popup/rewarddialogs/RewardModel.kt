/*
 * Runs the league reward popup, in which the player opens a closed chest to reveal prizes and then
 * collects them. Subclasses supply the chest images, texts, reward data, prize model and the
 * collect action. onPrepareSuccess resets each animated view, fills the prize grid and arms the
 * open button. Pressing the button builds one Timeline that hides the intro, swaps the closed
 * chest for the open one and pops the prizes in. Only after that does the button call
 * collectReward.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueRewardBinding
import com.privinix.spinthebottle.model.RewardPrizeModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.RewardData
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.scale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

sealed class RewardModel(
    popupModel: PopupModel,
    val ownInfo: OwnUserInfo,
    val assets: Assets,
    val utils: Utils,
    val res: Resources) : BindingPopupViewModel<PopupLeagueRewardBinding>(popupModel) {
    /**
     * The popup cannot be dismissed by tapping outside, so the button is the way out.
     */
    override val closeOnClickOutside: Boolean = false
    override val layoutRes: Int = R.layout.popup_league_reward
    override val layoutId: Int = R.id.league_reward_popup
    override val popup = PopupModel.Popup.LEAGUE_REWARD

    /**
     * first is the closed chest image shown in chest; second is the open chest image shown in
     * chestOpen.
     */
    abstract val chests: Pair<Int, Int>
    abstract val description: CharSequence
    abstract val prizeTitle: CharSequence
    abstract val rewardData: RewardData
    abstract val rewardPrizeModel: RewardPrizeModel

    abstract fun collectReward()

    override fun onPrepareSuccess(bind: PopupLeagueRewardBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // Puts scale, alpha and visibility back to the values the timeline starts from, since the
        // timeline changes all of them.
        bind.title.scale = 1f
        val prizeRoot = bind.prizes.root as ViewGroup
        prizeRoot.visibility = View.INVISIBLE
        bind.openShine.visibility = View.INVISIBLE
        bind.chestOpen.visibility = View.INVISIBLE
        bind.prizeTitle.visibility = View.INVISIBLE
        bind.description.scale = 1f
        bind.openUp.scale = 1f
        bind.shine.scale = 1f
        bind.chest.scale = 1f
        bind.shine.alpha = 1f
        bind.chest.alpha = 1f
        bind.chest.setImageResource(chests.first)
        bind.chestOpen.setImageResource(chests.second)

        // The prize grid is filled before the click, so the visible children counted later are
        // known by then.
        rewardPrizeModel.processBind(bind.prizes)
        val maxItemsInRow = rewardPrizeModel.maxItemsPerLine
        bind.openUp.text = assets.getText("dlg:league_reward:btn_open")
        bind.prizeTitle.text = prizeTitle
        // The listener clears itself first, so repeated taps cannot start a second timeline.
        bind.openUp.setOnClickListener {
            bind.openUp.setOnClickListener(null)
            val gold = rewardData.gold
            val tokens = rewardData.tokens
            // Up to 10 visible prizes count as one per row, so each pops in on its own; more
            // prizes use the prize model's per-line maximum.
            val itemsInRow =
                if (prizeRoot.children.count { it.isVisible } <= 10) {1} else {maxItemsInRow}
            createPrizeOpenTimeline(bind,
                gold,
                tokens,
                itemsInRow,
                rewardData.items ?: emptyMap()).start()
        }
    }

    private fun createPrizeOpenTimeline(bind: PopupLeagueRewardBinding,
                                        gold: Int,
                                        tokens: Int,
                                        itemsInRow: Int,
                                        items: Map<String, Int>): Timeline {
        val prizeRoot = bind.prizes.root as ViewGroup
        return Timeline(1 / 30f)
            .tweenFps(8, 2) {
                // Progress runs from 0 to 1, shrinking the intro views from 1 to 0.
                val coercedProgress = 1 - it
                bind.description.scale = coercedProgress
                bind.openUp.scale = coercedProgress
                bind.title.scale = coercedProgress
            }
            .tweenFps(8, 2) {
                val coercedProgress = 1f + 0.15f * it
                bind.shine.scale = coercedProgress
                bind.chest.scale = coercedProgress
            }
            .tweenFps(10, 6) {
                // Picks up at the 1.15 scale left by the stage before and shrinks and fades the
                // closed chest and its shine to nothing.
                val scale = 1.15f - 1.15f * it
                val alpha = 1 - it
                bind.shine.scale = scale
                bind.chest.scale = scale
                bind.shine.alpha = alpha
                bind.chest.alpha = alpha
            }
            .tweenFps(28) {
                bind.chestOpen.visibility = View.VISIBLE
                bind.prizeTitle.visibility = View.VISIBLE
            }
            .tweenFps(28, 5) {
                val scale = 1.15f * it
                val bodyHeight = (bind.body.height - bind.body.paddingTop - bind.body.paddingBottom).toFloat()
                // For an inner body height of 400 the shift runs from 200 at the start to -20 at
                // the end, so the open chest rises from below centre to slightly above it.
                val shift =
                    (bodyHeight / 2f + 0.05f * bodyHeight) * (1 - it) - 0.05f * bodyHeight
                bind.chestOpen.scale = scale
                bind.chestOpen.alpha = it
                bind.chestOpen.translationY = shift
                bind.prizeTitle.scale = scale
                bind.prizeTitle.alpha = it
                bind.prizeTitle.translationY = shift
            }
            .tweenFps(33) {
                bind.openShine.visibility = View.VISIBLE
            }
            .tweenFps(33, 2) {
                // Settles the overshoot: scale goes from 1.15 to 1 and the -5% lift eases back to
                // 0 while the shine fades in.
                val scale = 1.15f - 0.15f * it
                val shift = 0.05f * (bind.body.height - bind.body.paddingTop - bind.body.paddingBottom)
                bind.chestOpen.scale = scale
                bind.chestOpen.translationY = -shift * (1f - it)
                bind.prizeTitle.scale = scale
                bind.prizeTitle.translationY = -shift * (1f - it)
                bind.openShine.alpha = it
            }
            .tweenFps(35) {
                prizeRoot.visibility = View.VISIBLE
                for (prize in prizeRoot.children) {
                    // Prizes become visible at scale 0 so none flash at full size before its own
                    // tween starts.
                    prize.scale = 0f
                }
                bind.openUp.text = assets.getText("dlg:league_result:btn")
            }
            .run {
                // Visible prizes pop in row by row, then the button appears
                val animationInterval =
                    (if (itemsInRow > 1) {(itemsInRow * 1.75).roundToInt()} else {3})
                // With 12 prizes and 6 per row the interval is round(10.5) = 11, so the rows start
                // at 38 and 49 and the button tween starts at 38 + 11·2 = 60.
                val fullRows = prizeRoot.children.count { it.isVisible } / itemsInRow
                prizeRoot.children.filter { it.isVisible }.forEachIndexed { i, prize ->
                    val timeShift = 38 + animationInterval * (i / itemsInRow)
                    tweenFps(timeShift, 5) { scale ->
                        prize.scale = 1.07f * scale
                        prize.alpha = scale
                    }
                        .tweenFps(timeShift + 5, 1) {
                            prize.scale = 1f - 0.07f * it
                        }
                }
                tweenFps(animationInterval * fullRows + 38, 2) {
                    bind.openUp.scale = it
                    bind.openUp.alpha = it
                }
                tweenFps(animationInterval * fullRows + 40) {
                    // The collect action is attached only after the button has grown back in, and
                    // it clears itself so collectReward runs once.
                    bind.openUp.setOnClickListener {
                        bind.openUp.setOnClickListener(null)
                        collectReward()
                    }
                }
                this
            }
    }
}
