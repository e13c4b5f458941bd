/*
 * Drives one row of the bottle pass list, where `level` is 1-based and indexes
 * `bottlePassModel.levels[level - 1]`. The init block subscribes to the shared `BottlePassModel`
 * and re-notifies this row's bindable properties whenever the pass level or the levels list
 * changes. `initLevel` must run once the row binding exists, because it creates the prize models
 * and timelines that the claim handlers and `animateAchieved` use. Until then those are null, so a
 * claim tap only marks the reward claimed without animating or calling `claimLevel`. A successful
 * tap marks the reward claimed locally, plays the check animation and calls `claimLevel` when that
 * animation's job completes.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.animation.FloatEvaluator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine
import com.privinix.spinthebottle.databinding.BottlePassLevelItemBinding
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.int
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import com.privinix.spinthebottle.utils.pickDrawable
import com.privinix.spinthebottle.utils.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * `claimLevel` receives the 0-based level index and the reward line, and `showRewardInfoDialog`
 * receives a reward that holds more than one item.
 */
class BottlePassLevelViewModel(
    val level: Int,
    val bottlePassModel: BottlePassModel,
    val claimLevel: (View, Int, BottlePassRewardLine) -> Unit,
    val showRewardInfoDialog: (BottlePassRewardData) -> Unit,
    val assets: Assets,
    val context: Context,
    val res: Resources,
    val timeUtils: TimeUtils,
    val scope: CoroutineScope
) : BaseObservable() {

    var isEdgeItem: Boolean = false

    // Data binding property ids of the bottle pass model that this item follows
    private val bottlePassFlow = bottlePassModel.asFlow(BR.levels, BR.level)

    /**
     * Kotlin runs this block before the property initializers declared below it, so the handler
     * relies only on getters that read the model at call time.
     */
    init {
        bottlePassFlow
            .flowOn(Dispatchers.Default)
            .onEach { (_, property) ->
                when (property) {
                    // A pass level change moves the achieved boundary, so the achievement flags,
                    // the lock state and the frame visuals are refreshed. The shine starts once
                    // this row becomes reachable.
                    BR.level -> {
                        notifyPropertiesChanged(BR.upAchieved, BR.downAchieved, BR.achieved, BR.startMs, BR.locked, BR.premiumFrameBackground, BR.premiumFrameSize, BR.premiumLeftIndent)
                        if (isAchieved) {
                            animateAchieved()
                        }
                    }
                    // Fired after every claim, including the local claims below, so every row
                    // re-reads its reward and claimed flags.
                    BR.levels -> {
                        notifyPropertyChanged(BR.freeReward)
                        notifyPropertyChanged(BR.premiumReward)
                        notifyPropertyChanged(BR.paidClaimed)
                        notifyPropertyChanged(BR.freeClaimed)
                        notifyPropertyChanged(BR.startMs)
                        notifyPropertyChanged(BR.locked)
                        notifyPropertyChanged(BR.premiumFrameBackground)
                        notifyPropertyChanged(BR.premiumFrameSize)
                        notifyPropertyChanged(BR.premiumLeftIndent)
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * True only for the last row, because `level` is 1-based.
     */
    val isMaxLevel = level == bottlePassModel.levels.size

    /**
     * Holds the model built for the animation layer, which runs the collect animation when a claim
     * succeeds.
     */
    private var paidModel: BottlePassPrizeViewModel? = null
    /**
     * Not null and not completed while a check animation runs. It is set back to null when that
     * animation finishes.
     */
    var paidCheckJob: Job? = null
    private var paidCheck: Timeline? = null

    private var freeModel: BottlePassPrizeViewModel? = null
    var freeCheckJob: Job? = null
    private var freeCheck: Timeline? = null

    private var initialScale: Timeline? = null
    private var rotation: Timeline? = null
    var rotationJob: Job? = null

    /**
     * Read once at construction, and then compared with the current time in `isLocked`.
     */
    val startMs = bottlePassModel.levels[level - 1].start_ms
    /**
     * For example, a model level of 2 gives an `achievedLevel` of 3, so rows 1 to 3 count as
     * achieved.
     */
    val achievedLevel get() = bottlePassModel.level + 1

    val levelText: String = assets.getFormatString("dlg:bottle_pass:level_opens_in", level.toString())

    val freeReward: BottlePassRewardData get() = bottlePassModel.levels[level - 1].free
    val premiumReward: BottlePassRewardData get() = bottlePassModel.levels[level - 1].paid

    /**
     * The parameter shadows the `level` property, so inside this method `level` is the row binding
     * and not the level number.
     */
    fun initLevel(level: BottlePassLevelItemBinding) {
        paidModel = fillReward(level.bottlePassPrizePaid, level.bottlePassPrizePaidAnimation, premiumReward)
        paidCheck = getCheckAnimation(level.paidCheck)
        // An already claimed check starts at full size, so reopening the list shows it without
        // replaying the pop.
        level.paidCheck.scale = if (isPaidClaimed) 1f else 0f

        freeModel = fillReward(level.bottlePassPrizeFree, level.bottlePassPrizeFreeAnimation, freeReward)
        freeCheck = getCheckAnimation(level.freeCheck)
        level.freeCheck.scale = if (isFreeClaimed) 1f else 0f

        initialScale = Timeline()
            .tween(0L, 294L, 0, 1, FloatEvaluator()) {
                // Maps 0..1 to a scale of 0.6..1.0 over 294 ms. For example, a value of 0.5 gives
                // 0.8.
                level.shineFree.scale = it.value as Float * 0.4f + 0.6f
                level.shinePaid.scale = it.value as Float * 0.4f + 0.6f
            }
            .repeat(0)

        rotation = Timeline()
            .tween(0L, 10_000L, 0, 1, FloatEvaluator()) {
                // One full turn every 10 s. A value of 0.25 gives 90 degrees. This timeline uses
                // `repeat(-1)`, unlike the `repeat(0)` one-shots.
                level.shineFree.rotation = it.value as Float * 360
                level.shinePaid.rotation = it.value as Float * 360
            }
            .repeat(-1)

        if (isAchieved) {
            animateAchieved()
        }
    }

    private fun animateAchieved() {
        // While the rotation job is active, repeated level notifications do nothing, so neither
        // the spin nor the grow-in is started twice.
        if (rotationJob?.isCompleted == false) return
        rotationJob = rotation?.startAsJob(scope.coroutineContext)
        initialScale?.startAsJob(scope.coroutineContext)
    }

    fun onClaimPaidLevel(view: View) {
        // A claim needs premium, a reached level and an unclaimed paid reward. Setting `claimed`
        // and notifying `BR.levels` updates every row before the server callback runs.
        if (bottlePassModel.premium && isAchieved && !isPaidClaimed) {
            paidModel?.collectAnimation(scope.coroutineContext)
            animatePaidCheck(view)
            bottlePassModel.levels[level - 1].paid.claimed = true
            bottlePassModel.notifyPropertyChanged(BR.levels)
        } else {
            // A multi-item reward opens its info dialog on any rejected tap, including an already
            // collected one, together with the toast.
            if ((premiumReward.items?.size ?: 0) > 1) {
                showRewardInfoDialog(premiumReward)
            }
            when {
                // Only the first failing reason produces a toast. For example, a non-premium
                // player on an unreached level sees the pass message, not the level message.
                !bottlePassModel.premium -> {
                    Toast.makeText(
                        view.safeToastContext,
                        assets.getText("dlg:bottle_pass:reward:pass_block"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                !isAchieved -> {
                    Toast.makeText(
                        view.safeToastContext,
                        assets.getText("dlg:bottle_pass:reward:level_block"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                isPaidClaimed -> {
                    Toast.makeText(
                        view.safeToastContext,
                        assets.getText("dlg:bottle_pass:reward:collected"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun onClaimFreeLevel(view: View) {
        // Works like the paid claim, except that no premium check applies.
        if (isAchieved && !isFreeClaimed) {
            freeModel?.collectAnimation(scope.coroutineContext)
            animateFreeCheck(view)
            bottlePassModel.levels[level - 1].free.claimed = true
            bottlePassModel.notifyPropertyChanged(BR.levels)
        } else {
            if ((freeReward.items?.size ?: 0) > 1) {
                showRewardInfoDialog(freeReward)
            }
            when {
                !isAchieved -> {
                    Toast.makeText(
                        view.safeToastContext,
                        assets.getText("dlg:bottle_pass:reward:level_block"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                isFreeClaimed -> {
                    Toast.makeText(
                        view.safeToastContext,
                        assets.getText("dlg:bottle_pass:reward:collected"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun animateFreeCheck(view: View) {
        // A second tap during the check animation is ignored.
        if (freeCheckJob?.isCompleted == false) return
        freeCheckJob = freeCheck?.startAsJob(scope.coroutineContext)
        // `invokeOnCompletion` runs on any completion, including cancellation of `scope`. The
        // index passed to `claimLevel` is 0-based.
        freeCheckJob?.invokeOnCompletion {
            claimLevel(view, level - 1, BottlePassRewardLine.FREE)
            freeCheckJob = null
        }
    }

    private fun animatePaidCheck(view: View) {
        if (paidCheckJob?.isCompleted == false) return
        paidCheckJob = paidCheck?.startAsJob(scope.coroutineContext)
        paidCheckJob?.invokeOnCompletion {
            claimLevel(view, level - 1, BottlePassRewardLine.PAID)
            paidCheckJob = null
        }
    }


    fun getPremiumFrameBackground(): Drawable {
        // The cases are checked in order: unlocked decor, locked decor, then a plain frame that is
        // reached and past its start time, and otherwise a locked plain frame.
        return when {
            isPremiumDecorAvailable() -> {
                context.pickDrawable(R.drawable.ui_bottle_pass_prize_premium_decor_bg)
            }
            isPremiumDecor() -> {
                context.pickDrawable(R.drawable.ui_bottle_pass_prize_premium_decor_bg_locked)
            }
            !isLocked && isAchieved -> {
                context.pickDrawable(R.drawable.ui_bottle_pass_prize_premium_bg)
            }
            else -> {
                context.pickDrawable(R.drawable.ui_bottle_pass_prize_premium_bg_locked)
            }
        }
    }

    fun getPremiumFrameSize(): Size {
        // The decor frame uses its own width and height. The plain frame is a square.
        return if (isPremiumDecor()) {
            Size(
                res.getDimension(R.dimen.bottle_pass_level_premium_decor_bg_width).int,
                res.getDimension(R.dimen.bottle_pass_level_premium_decor_bg_height).int
            )
        } else {
            Size(
                res.getDimension(R.dimen.bottle_pass_level_premium_bg_size).int,
                res.getDimension(R.dimen.bottle_pass_level_premium_bg_size).int
            )
        }
    }

    fun getPremiumLeftIndent(): Int {
        return if (isPremiumDecor()) {
            res.getDimension(R.dimen.bottle_pass_level_premium_decor_bg_left_indent).int
        } else {
            res.getDimension(R.dimen.bottle_pass_level_premium_bg_left_indent).int
        }
    }

    /**
     * A level is locked until the current time reaches its `start_ms`.
     */
    val isLocked: Boolean
        get() = timeUtils.time < startMs

    val isAchieved: Boolean get() = level <= achievedLevel

    /**
     * `isDownAchieved` matches `isAchieved`, while `isUpAchieved` tests the next row. With
     * `achievedLevel` 3, row 3 gives down true and up false, and row 2 gives both true.
     */
    val isDownAchieved: Boolean get() = level <= achievedLevel

    val isUpAchieved: Boolean get() = level + 1 <= achievedLevel

    /**
     * A null `claimed` counts as not claimed.
     */
    val isPaidClaimed: Boolean get() = premiumReward.claimed ?: false

    val isFreeClaimed: Boolean get() = freeReward.claimed ?: false

    private fun fillReward(
        prize: LayoutBottlePassPrizeBinding,
        prizeAnimation: LayoutBottlePassPrizeBinding,
        reward: BottlePassRewardData
    ): BottlePassPrizeViewModel {
        // The same reward data is built into two models. The static prize gets one, and the
        // animation overlay gets the one that is returned for `collectAnimation`.
        val claimed = reward.claimed ?: false
        val boosters = reward.items
            ?.filterKeys { Booster.isBooster(it) }
            ?.mapKeys { Booster.valueOf(it.key.uppercase()) }
        // Only the first booster entry is used, and only when exactly one booster exists.
        val booster = boosters?.firstNotNullOfOrNull { it }
        val other = reward.items?.keys?.firstOrNull { !Booster.isBooster(it) }
        prize.model = getRewardModel(claimed, boosters, booster, other, reward, prize)
        prizeAnimation.model = getRewardModel(claimed, boosters, booster, other, reward, prizeAnimation)
        return prizeAnimation.model as BottlePassPrizeViewModel
    }

    fun getRewardModel(
        collected: Boolean,
        boosters: Map<Booster, Int>?,
        booster: Map.Entry<out Booster, Int>?,
        other: String?,
        reward: BottlePassRewardData,
        bind: LayoutBottlePassPrizeBinding
    ): BottlePassPrizeViewModel = when {
        // Any non-booster key wins, so a decor prize is shown even if boosters are also present.
        other != null -> {
            BpDecorPrizeViewModel(other, other, collected, isAchieved, bind, assets, context, res)
        }
        boosters?.size == 1 && booster != null -> {
            BpBoosterPrizeViewModel(booster.key, booster.value, collected, isAchieved, bind)
        }
        // Elvis binds tighter than `>`, so a null booster map counts as 0. For example, two choice
        // boosters give a pink chest, and any other mix gives a blue one.
        boosters?.size ?: 0 > 1 -> {
            val allChoiceBoosters = boosters?.keys?.all { Booster.isChoiceBooster(it.toString()) } ?: false
            BpChestPrizeViewModel(if (allChoiceBoosters) ChestType.PINK else ChestType.BLUE, collected, isAchieved, bind)
        }
        // Gold is checked before tokens, so a reward with both shows as hearts. A reward with no
        // items, no gold and no tokens throws.
        reward.gold != 0 -> {
            BpHeartPrizeViewModel(reward.gold, collected, isAchieved, bind)
        }
        reward.tokens != 0 -> {
            BpTokenPrizeViewModel(reward.tokens, collected, isAchieved, bind)
        }
        else -> throw IllegalStateException("Undefined content in level")
    }

    // Check mark pops in, overshoots and settles back to its normal size
    private fun getCheckAnimation(image: ImageView): Timeline =
        Timeline()
            .tween(420L, 252L, 0, 1, FloatEvaluator()) {
                image.alpha = it.value as Float
                // From 420 ms to 672 ms, alpha rises from 0 to 1 and scale from 0.35 to 1.12.
                image.scale = it.value as Float * 0.77f + 0.35f
            }
            .tween(672L, 126L, 0, 1, FloatEvaluator()) {
                // From 672 ms to 798 ms, scale falls from 1.12 to 0.94.
                image.scale = 1.12f - it.value as Float * 0.18f
            }
            .tween(798L, 84L, 0, 1, FloatEvaluator()) {
                // From 798 ms to 882 ms, scale rises from 0.94 back to 1.0.
                image.scale = it.value as Float * 0.06f + 0.94f
            }
            .repeat(0)

    /**
     * True only for a premium reward that has exactly one item, and that item is not a booster.
     */
    private fun isPremiumDecor(): Boolean =
        premiumReward.items?.size == 1 && premiumReward.items?.keys?.any { !Booster.isBooster(it) } == true

    /**
     * A decor frame shows as available only when the level is both time-unlocked and reached.
     */
    private fun isPremiumDecorAvailable(): Boolean =
        isPremiumDecor() && !isLocked && isAchieved
}
