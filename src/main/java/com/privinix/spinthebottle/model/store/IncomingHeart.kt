/*
 * Animates a heart from a point on screen to the store heart's position, exposing moveX, moveY and
 * alpha as bindable properties. The constructor works out the start offset relative to the store
 * heart. X and Y then glide together to zero over two seconds, and a 300 ms fade follows.
 * startAnimation starts the set and returns a deferred that completes when the X movement ends.
 */
package com.privinix.spinthebottle.model.store

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.game.Movable
import com.privinix.spinthebottle.utils.pickDrawable
import kotlinx.coroutines.CompletableDeferred

class IncomingHeart(
    context: Context,
    globalHeartX: Float,
    globalHeartY: Float
) : BaseObservable(), Movable {

    override val rotation: Float = 0f

    val storeHeartDrawable: Drawable

    private val translationX: Float
    private val translationY: Float
    private val alfa: Float

    /**
     * The offset is measured from the store heart's margin and size. For example, globalHeartX
     * 500, margin 20 and drawable width 80 give a start translation of 400.
     */
    init {
        storeHeartDrawable = context.pickDrawable(R.drawable.ui_store_heart)
        translationX =
            globalHeartX -
            context.resources.getDimensionPixelSize(R.dimen.table_heart_store_margin_x) -
            storeHeartDrawable.intrinsicWidth
        translationY =
            globalHeartY -
            context.resources.getDimensionPixelSize(R.dimen.table_heart_store_margin_y) -
            storeHeartDrawable.intrinsicHeight
        alfa = 1f
    }

    /**
     * Starts at the computed offset, so the heart first appears at the given global point; the
     * animator drives it to 0, the store heart's spot.
     */
    override var moveX = translationX
        private set
        @Bindable get() = field

    override var moveY = translationY
        private set
        @Bindable get() = field

    override val scale: Float = 1f

    override var alpha = 1f
        private set
        @Bindable get() = field

    /**
     * Completed by the X animator's end listener, not by the fade, so awaiting it resumes as the
     * heart arrives, while it is still fading.
     */
    private val endDeferred = CompletableDeferred<Unit>()

    private val decelInterpolator: Interpolator = DecelerateInterpolator(1f)
    /**
     * X and Y share a duration and interpolator, so the heart moves along a straight line; the end
     * listener sits on X alone.
     */
    private val heartXAnimator = ValueAnimator.ofFloat(translationX, 0f)
        .setDuration(2000)
        .apply {
            interpolator = decelInterpolator
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                moveX = animatedValue
                notifyPropertyChanged(BR.moveX)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    endDeferred.complete(Unit)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            })
        }

    private val heartYAnimator = ValueAnimator.ofFloat(translationY, 0f)
        .setDuration(2000)
        .apply {
            interpolator = decelInterpolator
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                moveY = animatedValue
                notifyPropertyChanged(BR.moveY)
            }
        }

    /**
     * Only the fade writes alpha; during the movement it stays at 1.
     */
    private val alfaAnimator = ValueAnimator.ofFloat(1f, 0f)
        .setDuration(300)
        .apply {
            interpolator = decelInterpolator
            addUpdateListener {
                alpha = it.animatedValue as Float
                notifyPropertyChanged(BR.alpha)
            }
        }

    /**
     * The fade is ordered after both moves, so it begins only when the heart has reached the
     * store.
     */
    private val anim = AnimatorSet().also {
        it.play(heartXAnimator).with(heartYAnimator).before(alfaAnimator)
    }

    /**
     * The deferred is created once and is never reset, so only the first run of the set can
     * complete it.
     */
    fun startAnimation(): CompletableDeferred<Unit> {
        anim.start()
        return endDeferred
    }
}
