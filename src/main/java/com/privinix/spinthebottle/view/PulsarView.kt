/*
 * Draws four concentric rings that grow from the center toward the edge while fading out, as a
 * repeating ripple. Each ring has one animator for its alpha (1 to 0) and one for its scale (0 to
 * 1), all lasting DURATION and repeating forever, and ring N is offset by N-1 quarters of
 * DURATION. The animators are never started. onDraw advances them by hand from wall-clock time,
 * their update listeners copy the values into the ring fields, and onDraw then paints the circles
 * and asks for the next frame.
 */
package com.privinix.spinthebottle.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor
import kotlin.math.roundToInt

/**
 * Length of one ring cycle in ms. The quarter steps give ring offsets of 0, 500, 1000 and 1500 ms.
 */
private const val DURATION = 2000L

class PulsarView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Current opacity of each ring, from 0 to 1, written by the update listeners.
     */
    private var alpha1 = 0f
    private var alpha2 = 0f
    private var alpha3 = 0f
    private var alpha4 = 0f
    /**
     * Current radius of each ring as a share of maxRadius, from 0 to 1.
     */
    private var scale1 = 0f
    private var scale2 = 0f
    private var scale3 = 0f
    private var scale4 = 0f
    /**
     * playTime is the total ms animated so far, and lastTime is the wall-clock time it was last
     * advanced to. A lastTime of 0 means no frame has been drawn yet.
     */
    private var playTime = 0L
    private var lastTime = 0L

    /**
     * Alpha and scale animators alternate, ring by ring. Their startDelay only serves as the ring
     * offset that onDraw reads back.
     */
    private val animations : Array<ValueAnimator>
    private val paint = Paint()

    init {
        paint.color = context.pickColor(R.color.tutorial_chat_pulsar)
        animations = arrayOf(
            ValueAnimator.ofFloat(1f,0f).apply {
                addUpdateListener(::updateAlpha1)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(::updateScale1)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener(::updateAlpha2)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = DURATION /4
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(::updateScale2)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = DURATION /4
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener(::updateAlpha3)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = 2*DURATION /4
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(::updateScale3)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = 2*DURATION /4
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener(::updateAlpha4)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = 3*DURATION /4
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(::updateScale4)
                duration = DURATION
                setRepeatMode(ValueAnimator.RESTART)
                setRepeatCount(ValueAnimator.INFINITE)
                startDelay = 3*DURATION /4
            }
        )
    }

    private fun updateAlpha1(animation: ValueAnimator) {
        alpha1 = animation.animatedValue as Float
    }

    private fun updateScale1(animation: ValueAnimator) {
        scale1 = animation.animatedValue as Float
    }

    private fun updateAlpha2(animation: ValueAnimator) {
        alpha2 = animation.animatedValue as Float
    }

    private fun updateScale2(animation: ValueAnimator) {
        scale2 = animation.animatedValue as Float
    }

    private fun updateAlpha3(animation: ValueAnimator) {
        alpha3 = animation.animatedValue as Float
    }

    private fun updateScale3(animation: ValueAnimator) {
        scale3 = animation.animatedValue as Float
    }

    private fun updateAlpha4(animation: ValueAnimator) {
        alpha4 = animation.animatedValue as Float
    }

    private fun updateScale4(animation: ValueAnimator) {
        scale4 = animation.animatedValue as Float
    }

    override fun onDraw(canvas: Canvas) {
        // On the first frame the clock starts now, so passed is 0.
        if (lastTime == 0L)
            lastTime = System.currentTimeMillis()

        // Animators are driven manually from the draw loop
        val passed = System.currentTimeMillis() - lastTime
        playTime += passed
        // Each animator gets playTime minus its offset, floored at 0, so a ring that isn't due yet
        // stays at its start values. Infinite RESTART repeats wrap larger times into the current
        // cycle. Example: playTime 2600 puts ring 1 600 ms into its second cycle, ring 2 100 ms
        // into its second, and ring 4 1100 ms into its first.
        animations.forEach { it.currentPlayTime = (playTime - it.startDelay).coerceAtLeast(0L) }
        lastTime += passed

        val center = width / 2f to height/2f
        // At full scale a ring reaches the shorter half-side of the view.
        val maxRadius = minOf(center.first, center.second)

        // Requesting a redraw from inside onDraw keeps frames coming for as long as the view is
        // drawn.
        invalidate()

        // The shared paint's alpha is set again before each circle, and each later ring is drawn
        // over the earlier ones.
        paint.alpha = (255*alpha1).roundToInt()
        canvas.drawCircle(center.first, center.second, maxRadius*scale1, paint)
        paint.alpha = (255*alpha2).roundToInt()
        canvas.drawCircle(center.first, center.second, maxRadius*scale2, paint)
        paint.alpha = (255*alpha3).roundToInt()
        canvas.drawCircle(center.first, center.second, maxRadius*scale3, paint)
        paint.alpha = (255*alpha4).roundToInt()
        canvas.drawCircle(center.first, center.second, maxRadius*scale4, paint)
    }
}
