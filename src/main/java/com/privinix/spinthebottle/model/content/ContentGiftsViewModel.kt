/*
 * Animates the gift-receivers panel to follow the mode held by PlayerHolder. When the mode becomes
 * 1, the panel slides down by the header and caption heights and singleAttrsAlpha fades to 0. When
 * the mode leaves 1, the panel slides back to 0 and the alpha returns to 1. Two 300 ms
 * decelerating animators run together in one AnimatorSet and write into bindable properties, whose
 * setters notify data binding. Injection must happen first in init, because the dimensions and the
 * callback depend on it.
 */
package com.privinix.spinthebottle.model.content

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import android.view.animation.DecelerateInterpolator

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R

import javax.inject.Inject

class ContentGiftsViewModel : BaseObservable() {
    private val animY = ValueAnimator.ofFloat()
    private val animAlpha = ValueAnimator.ofFloat()
    private val animatorSet = AnimatorSet()
    /**
     * Last mode acted on; it starts at 0, so a first mode of 0 triggers nothing.
     */
    private var currentReceiversMode: Int = 0
    @get:Bindable var receiversTranslationY: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(7)
            notifyPropertyChanged(102)
        }
    @get:Bindable var positionZero = true
        set(value) {
            // Notifies only when the value actually changes.
            if (value != field) {
                field = value
                notifyPropertyChanged(61)
            }
        }

    private fun prepareReceiversAppear() {
        // Running animators are cancelled so the new range starts from the current translation and
        // alpha instead of jumping.
        animY.takeIf { it.isRunning }?.cancel()
        animAlpha.takeIf { it.isRunning }?.cancel()
        // Example: with a header of 56 px and a caption of 24 px, the panel moves from its current
        // offset to 80.
        animY.setFloatValues(receiversTranslationY, headerHeight + receiversCaptionHeight)
        animAlpha.setFloatValues(singleAttrsAlpha, 0.0f)
    }

    private fun prepareReceiversDisappear() {
        animY.takeIf { it.isRunning }?.cancel()
        animAlpha.takeIf { it.isRunning }?.cancel()
        animY.setFloatValues(receiversTranslationY, 0f)
        animAlpha.setFloatValues(singleAttrsAlpha, 1.0f)
    }

    @get:Bindable var singleAttrsAlpha: Float = 1.0f
        set(value) {
            field = value
            notifyPropertyChanged(93)
        }

    @Inject lateinit var res: Resources

    private val headerHeight: Float
    private val receiversCaptionHeight: Float

    @Inject internal lateinit var playerHolder: PlayerHolder

    init {
        Bottle.component.inject(this)
        headerHeight = res.getDimension(R.dimen.header_height)
        receiversCaptionHeight = res.getDimension(R.dimen.current_receivers_caption_height)
        val interpolator = DecelerateInterpolator()
        animY.addUpdateListener {
            // A non-Float value is written as 0.
            receiversTranslationY = it.animatedValue as? Float ?: 0f
        }
        animY.interpolator = interpolator
        animY.duration = 300L
        animAlpha.addUpdateListener {
            singleAttrsAlpha = it.animatedValue as Float
        }
        animAlpha.interpolator = interpolator
        animAlpha.duration = 300L

        animatorSet.playTogether(animY, animAlpha)

        playerHolder.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reacts only to id 209 or 0, where 0 is data binding's id for a change to all
                // properties, and only when the mode differs from the last one handled, so
                // repeated notifications don't restart the animation.
                if ((propertyId == BR.mode || propertyId == BR._all) && currentReceiversMode != playerHolder.mode) {
                    if (playerHolder.mode != 1) {
                        prepareReceiversDisappear()
                        animatorSet.start()
                    } else {
                        // Reset to true before every appearance.
                        positionZero = true
                        prepareReceiversAppear()
                        animatorSet.start()
                    }
                    currentReceiversMode = playerHolder.mode
                }
            }
        })
    }

    companion object
}
