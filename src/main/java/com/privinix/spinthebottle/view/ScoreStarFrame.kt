/*
 * Frame that pulses its own scale in a looping keyframe pattern while started. The animator is
 * never started itself; each onDraw moves its play time forward by the wall-clock milliseconds
 * since the previous frame and invalidates again, so the pulse runs only while the view keeps
 * drawing. start sets the time base and begins the loop, and stop ends it and resets the animator
 * to the first keyframe.
 */
package com.privinix.spinthebottle.view

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class ScoreStarFrame(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var lastTime = 0L
    private var playTime = 0L
    var isStarted = false
        private set
    private val starScaleAnimator: ValueAnimator

    init {
        // Scale holds at 1 for the first 57% of each 1225 ms cycle, about 698 ms, then dips to
        // 0.9, overshoots to 1.3 near 943 ms and settles back to 1.
        val kfs = arrayOf(
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.57f, 1f),
                Keyframe.ofFloat(0.63f, 0.9f),
                Keyframe.ofFloat(0.77f, 1.3f),
                Keyframe.ofFloat(0.91f, 0.9f),
                Keyframe.ofFloat(1f, 1f)
        )
        starScaleAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofKeyframe("scale", *kfs)).apply {
            duration = 1225L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // Setting currentPlayTime fires this listener, which scales the whole frame, children
            // included.
            addUpdateListener {
                val scaleValue = it.animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }
        }
        // FrameLayout skips onDraw by default, and the frame loop depends on it being called.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        if (isStarted) {
            val timePassed = System.currentTimeMillis() - lastTime
            playTime += (timePassed)
            starScaleAnimator.currentPlayTime = playTime
            // Moving lastTime forward by the same delta makes the next frame's delta count from
            // this frame.
            lastTime += timePassed
            invalidate()
        }

        super.onDraw(canvas)
    }

    fun start() {
        lastTime = System.currentTimeMillis()
        isStarted = true
        starScaleAnimator.currentPlayTime = 0
        invalidate()
    }

    fun stop() {
        if (isStarted) {
            invalidate()
        }
        isStarted = false
        // Play time 0 maps to the first keyframe, scale 1.
        starScaleAnimator.currentPlayTime = 0
    }
}
