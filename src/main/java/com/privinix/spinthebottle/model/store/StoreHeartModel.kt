/*
 * Drives the store's heart icon: it spawns flying hearts that credit gold when their animation
 * ends, and scales the icon through two timelines. Both timelines write the shared scale property,
 * whose setter notifies data binding, while position, rotation and alpha stay fixed.
 * createIncomingHeart adds a heart to the bound list and plays a drop sound. Then, on the main
 * coroutine, it awaits the heart's animation before crediting gold, pulsing and removing the
 * heart.
 */
package com.privinix.spinthebottle.model.store

import android.content.Context
import android.view.animation.DecelerateInterpolator

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.game.Movable
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.sound.GameSound
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.utils.animation.FloatEvaluator
import com.privinix.spinthebottle.utils.animation.Timeline

class StoreHeartModel(
    private val context: Context,
    private val soundManager: SoundManager,
    internal val ownUserInfo: OwnUserInfo
) : BaseObservable(), Movable {

    override val moveX = 0f
    override val moveY = 0f
    override val rotation = 0f
    override val alpha = 1f

    /**
     * The only Movable value that changes; each set raises BR.scale so bound views redraw.
     */
    override var scale = 1f
        set(value) {
            field = value
            notifyPropertyChanged(BR.scale)
        }

    internal val hearts: MutableList<IncomingHeart> = mutableListOf()

    /**
     * Returns the same hearts list typed as read-only, not a copy, so it reflects later adds and
     * removes.
     */
    val incomingHearts: List<IncomingHeart> get() = hearts

    private val interpolator = DecelerateInterpolator()

    private val floatEvaluator = FloatEvaluator()

    /**
     * One pulse: scale goes from 1 to 1.2, down to 0.9, then back to 1.
     */
    private val goldHeartTimeline = Timeline(interpolator)
        .tween(0, 150, 1f, 1.2f, floatEvaluator) { scale = it.value }
        .tweenAfter(200, 1.2f, 0.9f, floatEvaluator) { scale = it.value }
        .tweenAfter(150, 0.9f, 1f, floatEvaluator) { scale = it.value }

    /**
     * Squeezes to 0.9, bounces to 1.15, settles back to 1, then idles for 7000 before the cycle
     * repeats.
     */
    private val vipTokensTimeline = Timeline(interpolator)
        .tween(700, 140, 1f, 0.9f, floatEvaluator) { scale = it.value }
        .tweenAfter(70, 0.9f, 1.15f, floatEvaluator) { scale = it.value }
        .tweenAfter(210, 1.15f, 0.9f, floatEvaluator) { scale = it.value }
        .tweenAfter(140, 0.9f, 1f, floatEvaluator) { scale = it.value }
        .tween(7000)
        .repeat(-1)

    fun createIncomingHeart(goldAmount: Int, relativeX: Float, relativeY: Float): IncomingHeart {
        val incomingHeart = IncomingHeart(context, relativeX, relativeY)
        hearts.add(incomingHeart)
        notifyPropertyChanged(BR.incomingHearts)
        soundManager.playSound(GameSound.DROP.id)
        // Gold is credited only after startAnimation completes, so the balance and the pulse
        // follow the heart's arrival rather than the tap.
        launchMain {
            incomingHeart.startAnimation().await()
            ownUserInfo.changeGold(goldAmount, Purchasable.PurchaseType.UNDEFINED)
            pulse()
            hearts.remove(incomingHeart)
        }
        return incomingHeart
    }

    fun notifyVipTokens() {
        // Restores the repeat count before starting, because stopNotifyVipTokens sets it to 0.
        vipTokensTimeline.repeat(-1)
        vipTokensTimeline.start()
    }

    fun pulse() {
        goldHeartTimeline.start()
    }

    /**
     * Sets the repeat count to 0, undoing the -1 that notifyVipTokens sets.
     */
    fun stopNotifyVipTokens() = vipTokensTimeline.repeat(0)

}
