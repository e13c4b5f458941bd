/*
 * Backs the bottle pass bonus chest card. It turns the shared BottlePassModel into bindable text
 * and flags, and runs the collect animation on the bound chest item. A flow of changed model
 * property ids is collected in the given scope, and each id re-notifies the dependent properties
 * here. A tap goes through onCollectChestOrPremiumPass, which either starts the premium purchase,
 * claims the chest and animates it, or shows a toast. setBind must be called first for the
 * animation to play. claimedVisibility trails chest.claimed, so the card keeps its open look until
 * the animation ends.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.animation.FloatEvaluator
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpanned
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.databinding.BottlePassChestItemBinding
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.colored
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BottlePassBonusChestViewModel(
    val bottlePassModel: BottlePassModel,
    val purchasePremiumPass: () -> Unit,
    val claimChest: (View, Int) -> Unit,
    val assets: Assets,
    val utils: Utils,
    val resources: Resources,
    val timeUtils: TimeUtils,
    val scope: CoroutineScope
) : BaseObservable() {

    // Data-binding property ids of the model that are observed
    val bottlePassFlow: Flow<Pair<BottlePassModel, Int>> = bottlePassModel.asFlow(
        BR.premium,
        BR.bottlePassState,
        BR.runningOrAnnounce,
        BR.chest,
        BR.finishMs,
    )

    /**
     * Starts from the model's claimed flag and is set to true only when the collect scale
     * animation completes. isCollectableVisible reads this flag rather than chest.claimed.
     */
    var claimedVisibility: Boolean = bottlePassModel.chest.claimed

    val premiumText: CharSequence
        get() = when {
            // Collectable and holding hearts: the open text, colored, followed by the heart icon
            // and amount. A collectable chest with zero gold falls through to the counter case
            // below.
            isCollectableVisible && bottlePassModel.chest.gold != 0 -> {
                assets.getText("dlg:bottle_pass:bonus_chest:open:v2")
                    .replace("<value/>", "")
                    .colored(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.bottle_pass_collect_bonus_chest_text_color,
                            null
                        )
                    )
                    .plus(heartsInChest)
            }

            (isPremium && isRunningOrAnnounce) || (isCollectableVisible && bottlePassModel.chest.gold == 0) -> {
                // A premium pass that is running or announced, or a collectable but empty chest,
                // shows the counter text with the current heart amount.
                SpannedString.valueOf(
                    assets.getText("dlg:bottle_pass:bonus_chest:counter:v2")
                        .replace("<value/>", "")
                )
                    .plus(heartsInChest)
            }

            else -> {
                // Every other state, including a non-premium pass and the visually claimed chest,
                // shows the collected text.
                assets.getText("dlg:bottle_pass:bonus_chest:collected")
            }
        }

    /**
     * Builds the description around the level count, the star icon with overscore2gold, and the
     * heart icon with a fixed 1.
     */
    val bonusChestText: Spanned
        get() {
            val count = bottlePassModel.levels.size
            val adapter =
                bottlePassModel.chest.overscore2gold
            val starIcon = utils.createIconSpan(
                R.drawable.ic_bottle_pass_star,
                1F,
                0F,
                0F,
                resources.displayMetrics.density
            )
            val heartsIcon = utils.createIconSpan(
                R.drawable.ic_bottle_pass_bonus_heart,
                .45F,
                0F,
                resources.displayMetrics.density,
                resources.displayMetrics.density * 2
            )
            // Splits on "%", "<star/>" and "<heart/>", so the text needs at least three such
            // markers to yield the four pieces indexed below. Otherwise split[3] throws.
            val split = assets.getText("dlg:bottle_pass:bonus_chest:desc:v2")
                .split("%|(<star/>)|(<heart/>)".toRegex())
            return SpannedString.valueOf(split[0])
                .plus(count.toString().bold())
                .plus(split[1])
                .plus(starIcon)
                .plus("\u2060")
                .plus(adapter.toString().bold())
                .plus(split[2])
                .plus(heartsIcon)
                .plus("\u2060")
                .plus((1).toString().bold())
                .plus(split[3])
        }

    val isPremium: Boolean
        get() = bottlePassModel.premium

    val isFinished: Boolean
        get() = bottlePassModel.bottlePassState == BottlePassState.FINISHED

    /**
     * Shows gold clamped to gold_max. For example, gold 120 with gold_max 100 renders as 100.
     */
    private val heartsInChest: Spanned
        get() = heartImageBig.plus("\u2060")
            .plus(
                minOf(
                    bottlePassModel.chest.gold,
                    bottlePassModel.chest.gold_max
                ).toString()
                    .bold()
            )

    val heartsInChestText: CharSequence
        get() = heartsInChest

    /**
     * last() throws on an empty levels list. This is true once the final level's start time is
     * before the current time.
     */
    fun getAllLvlsUnlocked(): Boolean =
        bottlePassModel.levels.last().start_ms < timeUtils.time

    /**
     * Unlike isCollectableVisible, this uses the model's claimed flag, so it turns false as soon
     * as a claim is made.
     */
    val isCollectable: Boolean
        get() = isFinished && isPremium && !bottlePassModel.chest.claimed

    /**
     * The maximum text with its value placeholder removed, followed by the heart icon and
     * gold_max.
     */
    fun getMaxHeartsText(): Spanned {
        return SpannableString(
            assets.getText("dlg:bottle_pass:bonus_chest:maximum:v2")
                .replace("<value/>", "")
        )
            .toSpanned()
            .plus(
                utils.createIconSpan(
                    R.drawable.ic_bottle_pass_bonus_heart,
                    .45F,
                    resources.displayMetrics.density,
                    resources.displayMetrics.density,
                    resources.displayMetrics.density * 2
                )
            )
            .plus(bottlePassModel.chest.gold_max.toString())
    }

    private fun collectChest() {
        // Does nothing until setBind has supplied the binding.
        chest?.apply {
            // Ignores the call while any earlier animation is still running, so animations never
            // overlap. A null job passes this check.
            if (collectChestJob?.isCompleted == false ||
                premiumTextJob?.isCompleted == false ||
                uncollectedBgJob?.isCompleted == false
            ) return
            heartsInChestAnimation.visibility = View.VISIBLE
            // Over 546 ms the heart view grows from scale 1 to 2 while fading from alpha 1 to 0.
            val scaleTimeline = Timeline()
                .tween(
                    startMs = 0,
                    durationMs = 546,
                    startValue = 0f,
                    endValue = 1f,
                    typeEvaluator = FloatEvaluator()
                ) {
                    heartsInChestAnimation.scale = (it.value as Float) + 1F
                    heartsInChestAnimation.alpha = 1F - (it.value as Float)
                }
                .repeat(0)
            // Starts 420 ms in and fades the uncollected background over another 420 ms, ending at
            // 840 ms.
            val uncollectTimeline = Timeline()
                .tween(
                    startMs = 420,
                    durationMs = 420,
                    startValue = 0f,
                    endValue = 1f,
                    typeEvaluator = FloatEvaluator()
                ) {
                    uncollectedBg.alpha = 1F - (it.value as Float)
                }
                .repeat(0)
            collectChestJob = scaleTimeline.startAsJob(scope.coroutineContext)
            uncollectedBgJob = uncollectTimeline.startAsJob(scope.coroutineContext)
            // invokeOnCompletion also runs when the job is cancelled, so the reset and text swap
            // happen in that case too.
            collectChestJob?.let { job ->
                job.invokeOnCompletion {
                    // Restores the heart view so a later run starts from the normal state.
                    heartsInChestAnimation.visibility = View.GONE
                    heartsInChestAnimation.alpha = 1F
                    heartsInChestAnimation.scale = 1F
                    // Hides the text before the swap so the collected text can fade in.
                    premiumText.alpha = 0F
                    claimedVisibility = true
                    // Qualified because inside apply `this` is the binding, which is observable
                    // too. This notifies the view model's premiumText, which now resolves to the
                    // collected text.
                    this@BottlePassBonusChestViewModel.notifyPropertyChanged(BR.premiumText)
                    // Fades the new text in over 252 ms. The job is kept so collectChest refuses
                    // to restart until it ends.
                    premiumTextJob = Timeline()
                        .tween(
                            startMs = 0,
                            durationMs = 252,
                            startValue = 0f,
                            endValue = 1f,
                            typeEvaluator = FloatEvaluator()
                        ) {
                            premiumText.alpha = it.value as Float
                        }.repeat(0).startAsJob(scope.coroutineContext)
                }
            }
        }
    }

    private val isCollectableVisible: Boolean
        get() = isFinished && isPremium && !claimedVisibility

    val isRunningOrAnnounce: Boolean
        get() = bottlePassModel.isRunningOrAnnounce

    fun purchasePremium() {
        purchasePremiumPass.invoke()
    }

    fun onCollectChestOrPremiumPass(view: View) {
        when {
            !isPremium -> purchasePremium()
            // The model is marked claimed before the callback runs. The callback receives the
            // unclamped gold amount.
            isCollectable && bottlePassModel.chest.gold != 0 -> {
                bottlePassModel.chest.claimed = true
                claimChest.invoke(view, bottlePassModel.chest.gold)
                collectChest()
            }
            // Premium but not finished: explains why it cannot be opened yet. Any other case, such
            // as an already claimed or empty chest, does nothing.
            isPremium && !bottlePassModel.chest.claimed && !isFinished ->
                Toast.makeText(
                    view.safeToastContext,
                    assets.getText("dlg:bottle_pass:bonus_chest:finish_block"),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Built once and reused in every heartsInChest value.
     */
    val heartImageBig: ImageSpan =
        utils.createIconSpan(
            R.drawable.ic_bottle_pass_bonus_heart,
            0.5F,
            resources.displayMetrics.density,
            resources.displayMetrics.density,
            resources.displayMetrics.density * 2
        )
    /**
     * Parsed from HTML once, when the object is constructed.
     */
    val offerText: Spanned = HtmlCompat.fromHtml(
        assets.getText("dlg:bottle_pass:pass_offer"),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )

    /**
     * Keeps the binding so collectChest can animate its views.
     */
    fun setBind(bind: BottlePassChestItemBinding) {
        this.chest = bind
    }

    /**
     * Collect animation jobs, checked together in collectChest to block re-entry.
     */
    private var collectChestJob: Job? = null
    private var uncollectedBgJob: Job? = null
    private var premiumTextJob: Job? = null
    private var chest: BottlePassChestItemBinding? = null

    /**
     * flowOn affects only the upstream emission. The onEach block runs in the scope's own context,
     * and collection lasts as long as the scope.
     */
    init {
        // Re-notifies the bound properties of this view model for each changed model property id
        bottlePassFlow
            .flowOn(Dispatchers.Default)
            .onEach {
                when (it.second) {
                    // A chest change alters the gold amount and the claim state, which every chest
                    // text and the collectable flag depend on.
                    BR.chest -> {
                        notifyPropertyChanged(BR.premiumText)
                        notifyPropertyChanged(BR.heartsInChestText)
                        notifyPropertyChanged(BR.collectable)
                    }
                    // Re-evaluates the unlocked flag, which reads level start times against the
                    // current time.
                    BR.finishMs -> notifyPropertyChanged(BR.allLvlsUnlocked)
                    BR.premium -> {
                        notifyPropertyChanged(BR.premium)
                        notifyPropertyChanged(BR.premiumText)
                        notifyPropertyChanged(BR.collectable)
                    }
                    // Both ids affect the same group: finished state, running or announce state,
                    // collectability and unlocked levels.
                    BR.bottlePassState,
                    BR.runningOrAnnounce -> {
                        notifyPropertyChanged(BR.finished)
                        notifyPropertyChanged(BR.runningOrAnnounce)
                        notifyPropertyChanged(BR.collectable)
                        notifyPropertyChanged(BR.allLvlsUnlocked)
                    }
                }
            }
            .launchIn(scope)
    }
}
