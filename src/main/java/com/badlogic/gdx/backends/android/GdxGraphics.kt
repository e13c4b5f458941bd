/*
 * Draws the game's GL surface on demand and holds the frame rate to about 60 per second.
 * onDrawFrame takes the time since pastFrameTime as the delta, draws through the base class, then
 * sleeps for what is left of a 1/60 s frame. When a request arrives after a gap longer than the
 * last delta, requestRendering moves pastFrameTime to the time of that request, so the delta does
 * not count the idle time. isRequestedRendering stays set from the first request until that frame
 * ends.
 */
package com.badlogic.gdx.backends.android

import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.opengles.GL10
import kotlin.math.roundToLong

/**
 * An implementation of the [Graphics] interface based on Android
 * specific API's like Surfaces and GLSurfaceView.
 */
class GdxGraphics(
    application: GdxApplication,
    config: AndroidApplicationConfiguration
) : AndroidGraphics(application, config, FillResolutionStrategy()) {

    private var lastDeltaTime = 0f
    private var pastFrameTime = 0L
    private val isRequestedRendering = AtomicBoolean(false)
    private var debug = false

    override fun getDeltaTime(): Float = lastDeltaTime

    override fun onDrawFrame(gl: GL10?) {
        // No frame is drawn while the application has no input, as before initializeView and after
        // onDestroyView.
        if (app.input == null) return

        lastDeltaTime = ((System.nanoTime() - pastFrameTime) / NANOS_IN_SECOND)

        super.onDrawFrame(gl)

        // Example: a delta of 0.010 s gives (0.016667 − 0.010) × 1000 = 6.667, rounded to a 7 ms
        // sleep, while a delta of 0.020 s gives a negative value and no sleep.
        val targetTimerMs = ((FRAME_TIME - lastDeltaTime) * MS_IN_SECOND).roundToLong()
        if (targetTimerMs > 0) Thread.sleep(targetTimerMs)

        pastFrameTime = lastFrameTime
        isRequestedRendering.set(false)
    }

    override fun requestRendering() {
        val time = System.nanoTime()
        val isRendered = isRequestedRendering.getAndSet(true)

        if (!isRendered && (time - pastFrameTime) / NANOS_IN_SECOND > getDeltaTime() && running) {
            pastFrameTime = time
        }

        super.requestRendering()
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    override fun updateSafeAreaInsets() {
        // Nothing to do
    }

    companion object {
        private const val MS_IN_SECOND = 1000f
        private const val NANOS_IN_SECOND = 1000000000f
        private const val FRAMES_PER_SECOND = 60f
        private const val FRAME_TIME = 1f / FRAMES_PER_SECOND
    }
}
