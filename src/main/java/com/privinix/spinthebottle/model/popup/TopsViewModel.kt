/*
 * Runs the tops popup. A ViewPager holds one page per category/interval tab, in TopsModel's order,
 * and a horizontally scrolled interval strip follows the swipe. A toast shows when the selected
 * top resets. onPrepareSuccess builds the per-tab data keys and each category's first tab, wires
 * the page listener and restores the model's tab. Swipes then write category and interval back
 * into the shared TopsModel.
 */
package com.privinix.spinthebottle.model.popup

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.TopsPagerAdapter
import com.privinix.spinthebottle.api.data.TopsSection
import com.privinix.spinthebottle.databinding.PopupTopsBinding
import com.privinix.spinthebottle.databinding.TopsTimerToastBinding
import com.privinix.spinthebottle.utils.inflate
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class TopsViewModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupTopsBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_tops
    override val layoutId = R.id.tops_popup
    override val popup = PopupModel.Popup.TOPS

    private val topsModel = bottle.topsModel

    private val gameData: GameData = bottle.gameData

    /**
     * Pixel margin kept between the highlighted interval and the edges of the interval scroll
     * view.
     */
    private val dialogIndent: Int

    private var mainView: View? = null

    init {
        val resources = bottle.resources

        dialogIndent = resources.getDimensionPixelSize(R.dimen.dialog_indent)
    }

    override fun prepare(view: View) {
        // Stored before delegating, so onPrepareSuccess can use it even if super.prepare calls it;
        // it returns early while this is null.
        mainView = view

        super.prepare(view)
    }

    override fun onPrepareSuccess(bind: PopupTopsBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        val view = mainView ?: return

        val categories = TopsModel.Category.entries
        val intervals = TopsModel.Interval.entries
        // One data key per tab, indexed like the pager: the bare apiName for ALL_TIME or
        // no-interval categories, otherwise apiName:interval, e.g. total_kisses:weekly.
        val allKeys = categories
            .flatMap {
                if (it.hasIntervals()) {
                    intervals.map { interval ->
                        Pair(it, interval)
                    }
                } else {
                    listOf(Pair(it, TopsModel.Interval.ALL_TIME))
                }
            }
            .map { pair ->
                when (pair.second) {
                    TopsModel.Interval.ALL_TIME -> pair.first.apiName
                    else -> "${pair.first.apiName}:${pair.second.apiName}"
                }
            }

        bind.topsPager.adapter = TopsPagerAdapter(bottle)

        // first tab index of every category
        val categoriesTabDivision = categories.indices.map {
            // With the enums as declared this yields 0, 4, 8, 9, 10.
            var index = 0
            for (i in 0 until it) {
                val category = categories[i]
                index += if (category.hasIntervals()) intervals.size else 1
            }
            index
        }

        bind.topsPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                var dragging = false
                // position + offset from the previous callback, compared with the current one to
                // tell the swipe direction.
                var sumPositionAndOffset = 0f

                override fun onPageScrollStateChanged(state: Int) {
                    dragging = state == ViewPager.SCROLL_STATE_DRAGGING
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Only user drags retitle live, rounding to the nearer page, so position 3
                    // with offset 0.6 shows tab 4.
                    if (dragging) {
                        updateTopTitle(Math.round(position + positionOffset))
                    }

                    // Swiping forward targets the next page; at rest or going back, the current
                    // one.
                    val nearestPosition = if (positionOffset == 0f || !(sumPositionAndOffset < position + positionOffset)) {
                        position
                    } else {
                        position + 1
                    }

                    // The category is the last one starting at or before the target. For target 6:
                    // start 4 is TOP_DJS, offset 2, so WEEK.
                    val tabDivision = categoriesTabDivision.lastOrNull { it <= nearestPosition } ?: 0
                    val offsetPosition = nearestPosition - tabDivision
                    // Categories without intervals always highlight the first interval slot.
                    val interval = if (categories[categoriesTabDivision.indexOf(tabDivision)].hasIntervals()) {
                        offsetPosition
                    } else {
                        TopsModel.Interval.ALL_TIME.ordinal
                    }

                    // Progress toward the target page, 0 to 1, whichever way the swipe goes.
                    val offset =
                        if (sumPositionAndOffset < position + positionOffset) positionOffset else 1 - positionOffset
                    bind.intervals.setNextPositionWithOffset(interval, offset)
                    val intervalView = bind.intervals.getChildAt(interval)
                    val (left, width) = intervalView.x to intervalView.width

                    // Negative when the interval view sits left of the visible window (less
                    // dialogIndent), positive when it sticks out on the right, else 0. Example:
                    // scrollX 100, left 80, indent 16 gives x = -36.
                    val x = when {
                        bind.intervalsScroll.scrollX > left - dialogIndent -> left - bind.intervalsScroll.scrollX - dialogIndent
                        bind.intervalsScroll.scrollX + bind.intervalsScroll.width < left + width + dialogIndent ->
                            left + width - bind.intervalsScroll.scrollX - bind.intervalsScroll.width + dialogIndent
                        else -> 0f
                    }

                    // Scrolling only the offset fraction on each callback moves the strip
                    // gradually as the swipe advances.
                    bind.intervalsScroll.scrollBy((offset * x).roundToInt(), 0)

                    sumPositionAndOffset = position + positionOffset
                }

                override fun onPageSelected(position: Int) {
                    updateTopTitle(position)
                    // allKeys[position] picks the data for the newly selected tab.
                    showTimerToast(view, allKeys[position])
                }
            }
        )

        bind.topsModel = topsModel
        // The pager opens on the tab already stored in TopsModel, without animation.
        bind.topsPager.setCurrentItem(topsModel.getTabIndex(), false)
        bind.closeButton.setOnClickListener { close() }
        bind.invalidateAll()

        // Posted to the view's queue, so the first toast appears after this setup has finished.
        view.post {
            showTimerToast(view, allKeys[topsModel.getTabIndex()])
        }
    }

    private fun showTimerToast(mainView: View, topDataKey: String) {
        // Hides and cancels any earlier toast, so one timer toast shows at a time.
        timerToast?.view?.visibility = View.GONE
        timerToast?.cancel()

        val data = gameData.getData(topDataKey) as TopsSection?
        val resetMs = data?.top_reset_ms ?: 0L
        // No toast when the section is missing or has no positive reset time.
        if (resetMs <= 0L) return

        val toast = Toast(bottle)
        val layout = bottle.inflate(R.layout.tops_timer_toast)
        val binding = TopsTimerToastBinding.bind(layout)

        // Centered at the top, its y offset is mainView's bottom edge (top + height).
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, mainView.top + mainView.height)
        toast.view = layout
        binding.resetMs = resetMs
        toast.show()
        timerToast = toast
    }

    private var timerToast: Toast? = null

    /**
     * Finds the category whose tab range [index, nextIndex) contains tab and sets category and
     * interval directly. Tab 9 gives MOST_EXPENSIVE_HAREM with ALL_TIME.
     */
    private fun updateTopTitle(tab: Int) {
        val categories = TopsModel.Category.values()
        val intervals = TopsModel.Interval.values()

        var index = 0
        categories.indices.forEach {
            val hasIntervals = categories[it].hasIntervals()
            val nextIndex = index + if (hasIntervals) intervals.size else 1
            if (index <= tab && tab < nextIndex) {
                topsModel.category = categories[it]
                topsModel.interval = if (hasIntervals) intervals[tab - index] else TopsModel.Interval.ALL_TIME
            }
            topsModel.invalidate(51)
            index = nextIndex
        }
    }
}
