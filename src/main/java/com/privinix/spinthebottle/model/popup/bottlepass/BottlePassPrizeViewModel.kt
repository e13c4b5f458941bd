/*
 * Base view model for one prize slot bound to a LayoutBottlePassPrizeBinding. It holds lock and
 * collected flags whose assignments notify data binding, and it lets a prize be collected only
 * while unlocked and not yet collected. It also plays a fade-and-grow animation on the shared
 * prize view. Subclasses fill the bound layout in their init blocks and copy themselves through
 * clone.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.animation.FloatEvaluator
import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.databinding.LayoutBottlePassPrizeBinding
import com.privinix.spinthebottle.utils.scale
import com.privinix.spinthebottle.utils.animation.Timeline
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

sealed class BottlePassPrizeViewModel(
    isCollected: Boolean = false,
    isLocked: Boolean = true,
    val prizeType: BottlePassPrizesTypes,
    val bind: LayoutBottlePassPrizeBinding
) : BaseObservable() {

    enum class BottlePassPrizesTypes {
        HEART, TOKEN, DECOR, BOOSTER, CHEST
    }

    // 190 and 62 are the data binding property ids notified on change
    var isLocked: Boolean by NotifiableLockedProperty(isLocked, this, intArrayOf(190))
        private set
    /**
     * Within the code shown, only onCollect assigns this. Every assignment goes through the
     * delegate, which notifies binding even when the value does not change.
     */
    var isCollected: Boolean by NotifiableCollectedProperty(isCollected, this, intArrayOf(62))
        private set

    /**
     * A locked or already collected prize is ignored, so with the base onCollect a second call
     * does nothing.
     */
    fun collect() {
        if (!isLocked && !isCollected) {
            onCollect()
        }
    }

    /**
     * Keeps the running animation job so collectAnimation skips starting another until the
     * previous one has completed.
     */
    private var scaleJob: Job? = null
    fun collectAnimation(context: CoroutineContext) {
        if (scaleJob == null || scaleJob?.isCompleted == true) {
            bind.bottlePassPrize.visibility = View.VISIBLE
            scaleJob = Timeline().tween(
                0L,
                546L,
                0,
                1,
                FloatEvaluator()
            ) {
                // For a tween value of 0.5 the view sits at alpha 0.5 and scale 1.5, so larger
                // values fade it further while enlarging it.
                bind.bottlePassPrize.alpha = 1f - it.value as Float
                bind.bottlePassPrize.scale = (it.value as Float) + 1f
            }.repeat(0).startAsJob(context)
            // Runs when the job ends, whether normally or by cancellation. It hides the view and
            // restores scale 1 so the next run starts from normal size.
            scaleJob?.invokeOnCompletion {
                bind.bottlePassPrize.visibility = View.GONE
                bind.bottlePassPrize.scale = 1f
            }
        }

    }

    open fun onCollect() {
        isCollected = true
    }

    /**
     * Implementations return a new instance of the same subtype with the current flags and the
     * same binding, so the subtype's init block runs again on that binding.
     */
    abstract fun clone(): BottlePassPrizeViewModel
}
