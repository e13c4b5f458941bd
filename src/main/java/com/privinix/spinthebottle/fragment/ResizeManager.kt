/*
 * Keeps the latest window insets and root view size, and when either one changes it computes a
 * safe area and passes it with the size to the registered ResizeHandler. A layout listener
 * attached through subscribe feeds size changes into updateSize. Callers pass new insets through
 * updateInsets. Until insets arrive, getSafeArea returns empty rects. A coroutine started on the
 * main thread at construction counts layout callbacks over a rolling three-second window and
 * reports the peak count to the crash tracker.
 */
package com.privinix.spinthebottle.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.RoundedCorner
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class ResizeManager(val resources: Resources) {

    companion object {
        const val TAG = "ResizeManager"

        /**
         * Computes the padding for each side: it takes system and cutout insets, raises the top to
         * the visible status bar height, and on API 31+ widens the sides for rounded screen
         * corners.
         */
        fun computeSafeAreaInsets(
            insets: WindowInsetsCompat,
            view: View,
            resources: Resources
        ): SafeArea {
            val sdk = Build.VERSION.SDK_INT
            val systemMask = if (sdk >= Build.VERSION_CODES.P) {
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
            } else {
                WindowInsetsCompat.Type.displayCutout()
            }

            val cutout: Insets =
                insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val system: Insets = insets.getInsetsIgnoringVisibility(systemMask)
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            val hasPortraitOrientation: Boolean =
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            // Before API 30, the status bar counts as visible unless the NavigationActivity decor
            // view has SYSTEM_UI_FLAG_FULLSCREEN set. If the context is not a NavigationActivity,
            // the flags read as 0, so the bar counts as visible.
            val visibility: Boolean = if (sdk >= Build.VERSION_CODES.R) {
                insets.isVisible(WindowInsetsCompat.Type.statusBars())
            } else {
                ((view.context as? NavigationActivity)?.window?.decorView?.systemUiVisibility
                    ?: 0) and View.SYSTEM_UI_FLAG_FULLSCREEN == 0
            }

            // A hidden status bar adds nothing, so the top falls back to system.top.
            val statusBarHeight = if (visibility) statusBarInsets.top else 0

            var safeAreaLeft: Int = system.left
            var safeAreaTop: Int = max(system.top, statusBarHeight)
            var safeAreaRight: Int = system.right
            var safeAreaBottom: Int = system.bottom

            // Apply rounded corners paddings
            if (sdk >= Build.VERSION_CODES.S) {
                // rootWindowInsets can be null, for example on a detached view, and then the
                // corner padding is skipped.
                view.rootWindowInsets?.apply {
                    val topLeft = getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                    val topRight = getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                    val bottomRight = getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
                    val bottomLeft = getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)

                    fun RoundedCorner?.radius() = this?.radius ?: 0

                    // The padding for each edge is the larger radius of its two corners, and an
                    // absent corner counts as 0.
                    val leftPadding = max(topLeft.radius(), bottomLeft.radius())
                    val topPadding = max(topLeft.radius(), topRight.radius())
                    val rightPadding = max(topRight.radius(), bottomRight.radius())
                    val bottomPadding = max(bottomLeft.radius(), bottomRight.radius())

                    // Portrait pads only top and bottom, and landscape pads only left and right.
                    // For example, in portrait with corner radii of 40 and system.top 24, the top
                    // becomes 40.
                    safeAreaLeft = max(safeAreaLeft, if (hasPortraitOrientation) 0 else leftPadding)
                    safeAreaRight =
                        max(safeAreaRight, if (hasPortraitOrientation) 0 else rightPadding)

                    safeAreaTop = max(safeAreaTop, if (hasPortraitOrientation) topPadding else 0)
                    safeAreaBottom =
                        max(safeAreaBottom, if (hasPortraitOrientation) bottomPadding else 0)
                }
            }

            // The Rect fields hold padding widths for each side, not screen coordinates.
            return SafeArea(
                insetsRect = Rect(
                    safeAreaLeft, safeAreaTop, safeAreaRight, safeAreaBottom,
                ),
                displayCutoutInsets = Rect(
                    cutout.left, cutout.top, cutout.right, cutout.bottom,
                )
            )
        }

        data class SafeArea(val insetsRect: Rect, val displayCutoutInsets: Rect)
    }

    /**
     * Receives every refresh, and when it is null, refreshes do nothing.
     */
    var resizeHandler: ResizeHandler? = null

    /**
     * Starts at 0x0, so the first nonzero size always triggers a refresh.
     */
    private var cachedSize: Size = Size(0, 0)
    private var cachedInsets: WindowInsetsCompat? = null
    /**
     * Highest number of layout calls seen in any three-second sample.
     */
    private var maxCallRate = 0

    /**
     * Returns empty rects if no insets are cached yet or if computing the safe area throws.
     */
    fun getSafeArea(view: View): SafeArea {
        return cachedInsets?.let { insets ->
            try {
                computeSafeAreaInsets(insets, view, resources)
            } catch (e: Exception) {
                null
            }
        } ?: SafeArea(Rect(), Rect())
    }

    /**
     * Records a timestamp for every layout pass. It updates the size from the root view's
     * dimensions only when the activity contains game_root.
     */
    private val layoutListener =
        View.OnLayoutChangeListener { view: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            calls.add(System.currentTimeMillis())
            (view.context as? NavigationActivity)?.run {
                findViewById<View?>(R.id.game_root)?.let {
                    updateSize(
                        view,
                        view.rootView.width,
                        view.rootView.height
                    )
                }
            }
        }

    /**
     * Timestamps of layout callbacks, pruned by the sampling loop.
     */
    private var calls = mutableListOf<Long>()

    init {
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            while (true) {
                val currentMillis = System.currentTimeMillis()
                // Keeps only the timestamps from the last 3000 ms, so calls.size is the count for
                // that window.
                calls = calls.filter { it > currentMillis - 3000 }.toMutableList()
                maxCallRate = max(calls.size, maxCallRate)
                Log.d(TAG, "call rate: ${calls.size}, maxCallRate $maxCallRate")
                crashtracker.setKey("requestLayout rate", "$maxCallRate")

                delay(3000)
            }
        }
    }

    fun forceUpdate(view: View) {
        refreshLayouts(view)
    }

    /**
     * Recomputes the safe area from the cached insets on every call.
     */
    fun refreshLayouts(view: View) {
        resizeHandler?.refreshLayouts(
            safeArea = getSafeArea(view),
            cachedSize = cachedSize
        )
    }

    fun subscribe(view: View) {
        view.addOnLayoutChangeListener(layoutListener)
    }

    fun unsubscribe(view: View) {
        view.removeOnLayoutChangeListener(layoutListener)
    }

    fun updateInsets(view: View, insets: WindowInsetsCompat) {
        // Identical insets are skipped, so repeated dispatches do not cause redundant refreshes.
        if (cachedInsets == insets) {
            return
        }

        cachedInsets = insets
        refreshLayouts(view)
    }

    fun updateSize(view: View, width: Int, height: Int) {
        val newSize = Size(width, height)
        // Unchanged dimensions return early, so repeated layout passes of the same size do not
        // refresh.
        if (newSize == cachedSize) return

        cachedSize = newSize
        refreshLayouts(view)
    }

}
