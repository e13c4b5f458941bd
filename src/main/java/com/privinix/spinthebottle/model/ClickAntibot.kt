/*
 * Watches taps on a view through a gesture detector and reports taps that land on exactly the same
 * screen coordinates as recent ones, then performs the view's click itself. onTouch remembers the
 * view and passes events to the detector, which calls back onDown and onSingleTapUp; the last 30
 * tap positions are kept as state.
 */
package com.privinix.spinthebottle.model

import android.content.Context
import androidx.core.view.GestureDetectorCompat
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.TrackEventMessage

import java.lang.ref.WeakReference
import javax.inject.Inject

class ClickAntibot : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this call happens
     * before gestureDetector reads context.
     */
    init {
        Bottle.component.init(this)
    }

    companion object

    @Inject
    lateinit var api: ApiManager
    @Inject
    lateinit var context: Context

    private val gestureDetector = GestureDetectorCompat(context, this)

    private var touchHistory = ArrayList<Pair<Float, Float>>(30).asSequence()
    private var touchingView: WeakReference<View>? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touchingView = WeakReference(v)
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Returning true for the down event lets the detector go on to report the tap.
     */
    override fun onDown(e: MotionEvent?) = true

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        if (e == null) return false

        // Taps at exactly the same coordinates as earlier ones are reported as a possible auto-clicker
        val lastTouch = touchHistory.lastOrNull()
        when {
            // when takes only the first matching branch, so a repeat of the very last tap reports
            // "match" and not also "match_hist".
            lastTouch?.let { it.first == e.rawX && it.second == e.rawY } ?: false -> api.send(TrackEventMessage("clicker", "match", null, 0))
            touchHistory.any { it.first == e.rawX && it.second == e.rawY } -> api.send(TrackEventMessage("clicker", "match_hist", null, 0))
        }

        // Keep only the 30 most recent tap positions
        touchHistory = (if (touchHistory.count() == 30) {
            (touchHistory + touchHistory.first().copy(e.rawX, e.rawY)).drop(1)
        } else touchHistory + (e.rawX to e.rawY)).toList().asSequence()

        // Returns false when the remembered view has already been collected.
        return touchingView?.get()?.callOnClick() ?: false
    }
}
