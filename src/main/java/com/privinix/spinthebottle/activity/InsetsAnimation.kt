package com.privinix.spinthebottle.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.privinix.spinthebottle.utils.children
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlin.math.min

/**
 * Shifts the children of a ViewGroup upward while the IME animates, so the focused edit field
 * stays above the keyboard. The view passed in must be a ViewGroup, or movableChildren throws.
 */
class InsetsAnimation(private val view: View, private val activity: Activity?) {

    companion object {
        val IME_STATE = "ime_state"
    }

    /**
     * Starts as empty insets, so an animation that begins before any insets are dispatched reads
     * zero IME height.
     */
    private var latestWindowInsets = WindowInsetsCompat.Builder().build()

    /**
     * Distance in pixels from the bottom of the focused edit field to the bottom of the root
     * view's visible frame. The children move only by the IME height beyond this gap.
     */
    var inputElementBottom = 0f

    val movableChildren get() = (view as ViewGroup).children()

    private val imeInsetType = WindowInsetsCompat.Type.ime()

    /**
     * -1 means that no IME animation is being tracked. Otherwise it holds the type mask of the
     * animation that is being followed.
     */
    private var animationTypeMask = -1


    private val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, windowInsets ->
        // We store the latest window insets to help us skip / remove the IME insets during
        // the transition animation
        latestWindowInsets = windowInsets

        // We then return the window insets as normal
        windowInsets
    }

    fun reset() {
        movableChildren.forEach { child -> child.translationY = 0f }
    }

    /**
     * Applies the [windowInsets] to the views.
     */
    private fun applyInsetsDuringAnimation(
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // We can then get the current value of the IME insets
        val imeInsets = windowInsets.getInsets(imeInsetType)

        movableChildren.forEach { child ->
            val offsetY = -imeInsets.bottom + inputElementBottom
            child.translationY = min(offsetY, 0f)
        }

        // Finally we request a layout so that the updated translations are used
        view.requestLayout()

        // We then return the window insets as normal
        return windowInsets
    }

    /**
     * Skips the IME from the [windowInsets] if an IME animation is currently running.
     */
    private fun removeImeInsetsIfImeAnimationIsInProgress(
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Past the end of the animation the mask is already -1, so insets come back unchanged.
        if (animationTypeMask == -1) {
            // If we don't have a reference to an animation, skip, and return the insets as is
            return windowInsets
        }

        // Otherwise, build a WindowInsets which has the IME insets removed
        return WindowInsetsCompat.Builder(windowInsets)
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE)
            .setVisible(WindowInsetsCompat.Type.ime(), false)
            .build()
    }

    private val windowInsetsAnimationCallback: WindowInsetsAnimationCompat.Callback =
        object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

            private lateinit var windowInsetsBeforeAnimation: WindowInsetsCompat

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                // At the very beginning of the animation, we store a reference to the window
                // insets (containing the IME insets), so that we can apply them at the start
                // of the transition animation.
                if (animationTypeMask == -1 && animation.typeMask and imeInsetType != 0) {
                    crashtracker.setKey(IME_STATE, "onPrepare")

                    animationTypeMask = animation.typeMask

                    // Taken before the animation starts, so it still holds the IME state from the
                    // start of the transition.
                    windowInsetsBeforeAnimation = latestWindowInsets
                }
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat,
            ): WindowInsetsAnimationCompat.BoundsCompat {
                // Matching the mask means onPrepare accepted this animation. That guarantees
                // windowInsetsBeforeAnimation was set before it is read.
                if (animationTypeMask == animation.typeMask) {
                    crashtracker.setKey(IME_STATE, "onStart")

                    val focus = activity?.currentFocus
                    // When the focused view is not an AppCompatEditText, the previous
                    // inputElementBottom is reused.
                    if (focus != null && focus is AppCompatEditText) {

                        val rootViewVisibleFrame = Rect().apply {
                            view.getGlobalVisibleRect(this)
                        }
                        val rootViewVisibleFrameHeight =
                            rootViewVisibleFrame.bottom
                        val editFieldVisibleFrame = Rect()
                            .apply {
                                focus.getGlobalVisibleRect(this)
                            }
                        val editFieldVisibleFrameHeight =
                            editFieldVisibleFrame.bottom

                        // Both values are bottom coordinates in screen space. A root bottom of
                        // 2000 and a field bottom of 1700 give 300.
                        val inputElementBottom =
                            (rootViewVisibleFrameHeight - editFieldVisibleFrameHeight).toFloat()
                        this@InsetsAnimation.inputElementBottom = 1f * inputElementBottom
                    }
                    applyInsetsDuringAnimation(windowInsetsBeforeAnimation)
                }
                return super.onStart(animation, bounds)

            }

            override fun onProgress(
                windowInsets: WindowInsetsCompat,
                runningAnimations: List<WindowInsetsAnimationCompat>,
            ): WindowInsetsCompat {
                // Find the IME animation
                runningAnimations.find { it.typeMask == animationTypeMask }?.let { imeAnimation ->
                    crashtracker.setKey(IME_STATE, "onProgress")
                    // Uses the insets for this frame, so the translation follows the IME height as
                    // it animates.
                    applyInsetsDuringAnimation(windowInsets)
                }
                // Finally we return the window insets which will not be modified by us. This is
                // important since we do not want to consume the insets which you (may) still
                // want to dispatch to child views in the hierarchy!
                return windowInsets
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                if (animationTypeMask == animation.typeMask) {
                    crashtracker.setKey(IME_STATE, "onEnd")
                    // Set the animation type to invalid to stop applying insets, and reset the translations
                    animationTypeMask = -1
                    // Translations are cleared first, so a hidden IME leaves the children at rest.
                    movableChildren.forEach { child -> child.translationY = 0f }


                    // Since the animation has ended, we may have skipped some insets. We
                    // now apply the latest insets so that the view is in the correct state
                    val insets = removeImeInsetsIfImeAnimationIsInProgress(latestWindowInsets)

                    // We now apply the final insets from the animation
                    insets.getInsets(imeInsetType).apply {
                        // The final offset is applied again only while the IME is still visible.
                        if (insets.isVisible(imeInsetType)) {
                            movableChildren.forEach { child ->
                                val offsetY = -bottom + inputElementBottom
                                child.translationY = min(offsetY, 0f)
                            }
                        }
                    }
                }
            }
        }

    fun destroy() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
    }

    fun start() {
        // Both listeners must be installed before insets are requested, so the first dispatch is
        // captured in latestWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(view, onApplyWindowInsetsListener)
        ViewCompat.setWindowInsetsAnimationCallback(view, windowInsetsAnimationCallback)

        view.requestLayout()
        view.requestApplyInsets()
    }
}
