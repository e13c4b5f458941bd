/*
 * Drives a set of tweens from one millisecond clock, advanced by Choreographer frame callbacks, by
 * View.post runnables or by a coroutine loop. Tweens are added through the builder methods. On
 * each step, update adds the elapsed milliseconds to the timeline clock and passes the same delta
 * to every tween that has reached its start time and not yet passed its end. checkRunning then
 * decides whether to post another frame, restart all tweens for another pass, or finish. Every
 * start path calls reset first and then runs a zero-length update.
 */
package com.privinix.spinthebottle.utils.animation

import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.view.Choreographer
import android.view.View
import android.view.animation.LinearInterpolator
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withDefault
import com.privinix.spinthebottle.loader.withMain
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.round
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

class Timeline(private val frameSeconds: Float = 0f, private val interpolator: TimeInterpolator = LinearInterpolator()) : IUpdate {
    constructor(interpolator: TimeInterpolator) : this(0f, interpolator)

    private var ms = 0L

    /**
     * Latest end time over all tweens, the maximum of startMs + durationMs, or 0 with no tweens;
     * tweens (0, 100) and (50, 200) give 250.
     */
    val duration: Long
        get() {
            if (tweens.isEmpty())
                return 0L

            var end = tweens[0].let { it.startMs + it.durationMs }
            for (i in 1 until tweens.size) {
                val other = tweens[i].let { it.startMs + it.durationMs }
                if (end < other) end = other
            }
            return end
        }

    /**
     * Total number of passes, checked against currentRepeat, which counts from 1: repeat(3) runs
     * passes 1, 2 and 3, and any value below 2 other than -1 gives a single pass.
     */
    private var repeatCount = 1
    private var currentRepeat = 1

    fun repeat(count : Int) : Timeline {
        repeatCount = count
        return this
    }

    /**
     * Besides rewinding every clock, this removes any pending frame callback or view runnable and
     * clears isStopped, so a stopped timeline can be started again.
     */
    override fun reset() {
        tweens.forEach { it.reset() }
        ms = 0L
        currentRepeat = 1

        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        startViewRef?.get()?.removeCallbacks(postAction)

        isStopped = false
    }

    private var startViewRef : WeakReference<View>? = null
    private var postAction : Runnable? = null
    fun start() {
        reset()
        // The zero-length first update lets tweens starting at 0 emit a value at once; later
        // deltas are measured from the nanoTime taken just before it.
        update(0L) { postFrame(it) }
    }

    fun start(view : View) {
        reset()
        update(0L) { postView(view, it)}
    }

    private var frameCallback : Choreographer.FrameCallback? = null
    private fun postFrame(time : Long) {
        val callback = Choreographer.FrameCallback { newTime ->
            val dt = round((newTime - time) / 1_000_000f).toLong()
            update(dt) { postFrame(it) }
        }

        this.frameCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    private fun postView(view : View, time : Long) {
        val action = Runnable {
            val dt = round((System.nanoTime() - time) / 1_000_000f).toLong()
            update(dt) { postView(view, it) }
        }
        // The view is kept so that reset and stop can remove the pending runnable from it.
        startViewRef = WeakReference(view)
        postAction = action
        view.post(action)
    }

    private fun checkRunning(): Boolean {
        // Any tween whose clock has not passed its duration keeps the timeline running, including
        // one that has not started yet.
        if (tweens.any { it.ms <= it.durationMs })
            return true

        // a repeat count of -1 repeats forever
        if (currentRepeat >= repeatCount && repeatCount != -1)
            return false

        // Starting another pass puts every tween clock and the timeline clock back to 0.
        tweens.forEach { it.reset() }
        ms = 0L
        currentRepeat++

        return true
    }

    fun startAsJob(context: CoroutineContext): Job {
        return launchMain(context) {
            reset()

            if (!isActive) return@launchMain
            var lastTime = System.nanoTime()
            update(0)

            withDefault {
                while (isActive && checkRunning()) {
                    // Each iteration waits for one frame: the callback applies the delta since the
                    // previous frame time and completes the deferred, and its value becomes the
                    // next lastTime.
                    val deferred = CompletableDeferred<Long>()
                    withMain {
                        Choreographer.getInstance().postFrameCallback { frameTime ->
                            if (this@withDefault.isActive) {
                                update(round((frameTime - lastTime) / 1_000_000f).toLong())
                            }
                            deferred.complete(frameTime)
                        }
                    }
                    lastTime = deferred.await()
                }
            }
        }.apply {
            // Cancellation sets isStopped, which update(dt, post) checks on the start and
            // start(view) paths.
            invokeOnCompletion { e ->
                if (e is CancellationException) {
                    isStopped = true
                }
            }
        }
    }

    private var isStopped = false
    fun stop() {
        // Removing the pending callbacks ends the frame chain, and isStopped makes any frame that
        // still reaches update(dt, post) return at once.
        isStopped = true

        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        startViewRef?.get()?.removeCallbacks(postAction)
    }

    fun tween(startMs : Long, durationMs : Long = 0L, interpolator: TimeInterpolator = this.interpolator, func: (Float) -> Unit = {}) : Timeline {
        // Wraps func in a Tween of Unit values, so the callback receives only the interpolated
        // fraction.
        tweens = tweens + Tween(startMs, durationMs, Unit, Unit, interpolator = interpolator) { func(it.fraction) }
        return this
    }

    fun <T : Any> tween(startMs : Long, durationMs : Long = 0L, startValue : T, endValue : T, typeEvaluator: TypeEvaluator<T>, interpolator: TimeInterpolator = this.interpolator, func: (Update<T>) -> Unit = {}) : Timeline {
        tweens = tweens +  Tween(startMs, durationMs, startValue, endValue, interpolator, typeEvaluator, func)
        return this
    }

    fun <T : Any> tweenAfter(durationMs: Long = 0L, startValue : T, endValue : T, typeEvaluator: TypeEvaluator<T>, interpolator: TimeInterpolator = this.interpolator, func: (Update<T>) -> Unit = {}): Timeline {
        // Starts at the current end of the timeline; with tweens (0, 100) and (50, 200) the new
        // tween starts at 250.
        return tween(duration, durationMs, startValue, endValue, typeEvaluator, interpolator, func)
    }

    fun tweenFps(startFrame : Int, durationFrames : Int = 0, interpolator: TimeInterpolator = this.interpolator, func: (Float) -> Unit = {}) : Timeline {
        // Frames are converted through frameSeconds: at 1/30 s per frame, frame 3 maps to round(3
        // * 0.0333 * 1000) = 100 ms. With the default frameSeconds of 0, every tween starts at 0
        // with duration 0.
        return tween(round(startFrame * frameSeconds * 1000).toLong(), round(durationFrames * frameSeconds * 1000).toLong(), interpolator, func)
    }

    private var tweens = emptyArray<Tween<*>>()

    override fun update(dt: Long) {
        ms += dt

        // A tween becomes eligible once the timeline clock reaches startMs, and it then receives
        // the whole frame delta. With 16 ms frames and startMs 100, it first updates at timeline
        // 112 with its own clock at 16. It keeps updating through the first frame on which its
        // clock passes durationMs.
        tweens.filter { it.startMs <= ms && it.ms <= it.durationMs}.forEach {
            it.update(dt)
        }
    }

    private fun update(dt : Long, post : (Long) -> Unit) {
        if (isStopped) return

        // Taken before the update, so the next delta also counts the time spent updating.
        val lastTime = System.nanoTime()
        update(dt)

        if (checkRunning()) {
            post(lastTime)
        }
    }

    class Tween<T : Any>(
            val startMs : Long,
            val durationMs : Long,
            val startValue: T,
            val endValue: T,
            val interpolator: TimeInterpolator,
            val evaluator: TypeEvaluator<T> = DefaultEvaluator(),
            val func: (Update<T>) -> Unit) : IUpdate {
        /**
         * Time since this tween first became eligible, not since startMs; the timeline compares it
         * with durationMs to decide whether the tween is still live.
         */
        var ms = 0L
            private set

        private var pastFraction = 0f

        override fun reset() {
            ms = 0L
            pastFraction = 0f
        }

        override fun update(dt: Long) {
            ms += dt

            // Clamping makes the frame that overshoots report a fraction of exactly 1: with a 100
            // ms duration and 16 ms steps the clock reaches 112, which is clamped to 100.
            val clampedMs = (ms.coerceAtMost(durationMs)).toFloat()
            val fraction = clampedMs / durationMs
            // A zero duration would make fraction 0/0, so such tweens report 0 instead.
            val interpolatedFraction = if (durationMs > 0L) interpolator.getInterpolation(fraction) else 0f

            val value = evaluator.evaluate(interpolatedFraction, startValue, endValue)
            val update = Update(interpolatedFraction, dt, value)

            this.func(update)

            pastFraction = interpolatedFraction
        }
    }
}
