/*
 * Feeds a ViewPager with one leaderboard page per category, or per category and interval for
 * categories that have intervals. The constructor subscribes to one data stream per page, and
 * onTopSection turns each TopsSection into rows with dividers. It stores them in that page's
 * TopAdapter with the own user's row index and flags the page so getItemPosition makes the pager
 * rebuild it. instantiateItem builds a vertical list with a spinner until rows exist, plus two
 * pinned copies of the own row. A shared scroll listener moves the background and toggles those
 * copies.
 */
package com.privinix.spinthebottle.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.OverallTopUser
import com.privinix.spinthebottle.api.data.SpecificTopUser
import com.privinix.spinthebottle.api.data.TopsSection
import com.privinix.spinthebottle.databinding.TopItemBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.TopsModel.Category
import com.privinix.spinthebottle.model.popup.TopsModel.Interval
import com.privinix.spinthebottle.utils.Assets
import com.google.android.material.progressindicator.CircularProgressIndicator

class TopsPagerAdapter(val bottle: Bottle) : PagerAdapter() {

    private val ownInfo: OwnUserInfo by lazy { bottle.ownInfo }
    private val gameData: GameData by lazy { bottle.gameData }
    private val bottleState: BottleState by lazy { bottle.bottleState }
    private val categories by lazy { Category.values() }
    private val intervals by lazy { Interval.values() }
    /**
     * Pages per category are the number of intervals if it has intervals, else 1; with, say, three
     * intervals and two such categories, the five categories give 3 + 3 + 1 + 1 + 1 = 9 pages.
     */
    private val pageCount by lazy { Category.values().sumBy { if (it.hasIntervals()) intervals.size else 1 } }
    /**
     * Per-page state indexed by pager position: ownIndexes stays -1 until that page's data
     * arrives, and pageChanged marks pages whose view must be rebuilt.
     */
    private val topAdapters = Array(pageCount) { TopAdapter() }
    private val ownIndexes = Array(pageCount) { -1 }
    private val pageChanged = Array(pageCount) { false }
    /**
     * Both decorations are shared by every page list and read their padding from resources for
     * each item.
     */
    private val bottomItemPadding = TopsDialogBottomSpaceDecoration()
    private val topItemPadding = TopsDialogTopSpaceDecoration()

    private val resources: Resources = bottle.resources
    private val assets: Assets = bottle.assets

    init {
        // Builds the (category, interval) pairs in the same order pageCount counts them, so a
        // pair's list index is its pager position; categories without intervals get ALL_TIME.
        val scopes = categories.flatMap {
            if (it.hasIntervals()) {
                intervals.map { interval -> it to interval }
            } else {
                listOf(it to Interval.ALL_TIME)
            }
        }
        // Each stream stays subscribed until bottleState.stopSubscriptionObservable emits, and
        // each emission goes to onTopSection with the page index.
        scopes.forEachIndexed { index, pair ->
            gameData.observeDataNotEmpty<TopsSection>(
                when (pair.second) {
                    // The data key is the category's apiName alone for ALL_TIME, otherwise
                    // apiName, a colon and the interval's apiName.
                    Interval.ALL_TIME -> pair.first.apiName
                    else -> pair.first.apiName + ":" + pair.second.apiName
                }
            )
                .takeUntil(bottleState.stopSubscriptionObservable)
                .subscribe { onTopSection(it, pair.first, index) }
        }
    }

    /**
     * Page objects are the page views themselves, which is why isViewFromObject compares by
     * identity.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount() = pageCount

    /**
     * Flagged pages report POSITION_NONE, so on notifyDataSetChanged the pager destroys and
     * re-instantiates them with the new rows; the view tag holds the position set in
     * instantiateItem.
     */
    override fun getItemPosition(obj: Any): Int {
        return if (obj is View) {
            val position = obj.tag as Int
            if (pageChanged[position]) {
                PagerAdapter.POSITION_NONE
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        } else {
            super.getItemPosition(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val adapter = topAdapters[position]
        val view = LayoutInflater.from(context).inflate(R.layout.top_page, container, false)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.overScrollMode = View.OVER_SCROLL_NEVER
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.addItemDecoration(bottomItemPadding)
        list.addItemDecoration(topItemPadding)
        list.adapter = adapter
        // One listener serves every page list; it finds its page by looking up the list's adapter
        // in topAdapters.
        list.addOnScrollListener(onRecyclerScrolled)
        val progress = view.findViewById<CircularProgressIndicator>(R.id.progress)
        // No rows means the data has not arrived: the pinned panels are hidden with INVISIBLE,
        // keeping their space, and the spinner is shown.
        if (adapter.items.isEmpty()) {
            hideOwnItems(view, R.id.own_item_container_top)
            hideOwnItems(view, R.id.own_item_container_bottom)
            progress.visibility = View.VISIBLE
        } else {
            // Both panels get a copy of the own row; which one is visible is then decided by the
            // scroll listener.
            addOwnItemPanel(view, R.id.own_item_container_top, adapter, ownIndexes[position])
            addOwnItemPanel(view, R.id.own_item_container_bottom, adapter, ownIndexes[position])
            progress.visibility = View.GONE
        }
        view.tag = position
        // Clears the rebuild flag so later notifyDataSetChanged calls keep this page until new
        // data flags it again.
        pageChanged[position] = false
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /**
     * Inflates a row into the panel even when no own row is known, but binds it only when index
     * points at a UserItem, so with the initial -1 it stays unbound. The rating width is copied
     * from the list adapter so the pinned row lines up with the list rows.
     */
    private fun addOwnItemPanel(view: View, id: Int, adapter: TopAdapter, index: Int) {
        val items = adapter.items
        val panel = view.findViewById<FrameLayout>(id)
        val ownItemView =
            LayoutInflater.from(view.context).inflate(R.layout.top_item, panel, false)
        panel.addView(ownItemView)
        if (index >= 0 && index < items.size) {
            val item = items[index]
            if (item is TopAdapter.UserItem) {
                val binding = DataBindingUtil.bind<TopItemBinding>(ownItemView)
                if (binding != null) {
                    binding.top = item.specificTopUser
                    binding.rating.layoutParams.width = adapter.ratingTextWidth
                }
            }
        }
    }

    private fun hideOwnItems(view: View, id: Int) {
        val panel = view.findViewById<FrameLayout>(id)
        panel.visibility = View.INVISIBLE
    }

    private fun onTopSection(
        it: TopsSection,
        cat: Category,
        position: Int,
    ) {
        // Ranks are 1-based positions in the returned list.
        val userItems = it.top.mapIndexed { index, user -> toUserItem(user, cat, index + 1) }
        val items = ArrayList<TopAdapter.Item>(userItems)
        var ownItem = userItems.find { ownInfo.isOwnId(it.specificTopUser.user.id) }
        // When the own user is not in the list, a row built from self_score and self_rank is
        // appended after it.
        if (ownItem == null) {
            ownItem = toUserItem(OverallTopUser(ownInfo.user, it.self_score), cat, it.self_rank)
            items.add(ownItem)
        }
        // The divider at 25 is inserted before the one at 10 so its index still counts only user
        // rows; with 30 rows the first insert puts a divider after the 25th row, then the second
        // puts one after the 10th, moving the first to index 26.
        if (items.size > 25) {
            val rank = assets.getFormatString("dlg:top:title:border", 25)
            val nextRank = assets.getFormatString("dlg:top:title:border", 50)
            items.add(25, TopAdapter.DividerItem(rank!!, nextRank!!))
        }
        if (items.size > 10) {
            val rank = assets.getFormatString("dlg:top:title:border", 10)
            val nextRank = assets.getFormatString("dlg:top:title:border", 25)
            items.add(10, TopAdapter.DividerItem(rank!!, nextRank!!))
        }
        // Looked up after the dividers are inserted, so the index matches the adapter position.
        ownIndexes[position] = items.indexOf(ownItem)
        topAdapters[position].items = items
        // Flag and notify so getItemPosition makes the pager recreate this page with its rows and
        // pinned panels.
        pageChanged[position] = true
        notifyDataSetChanged()
    }

    private fun toUserItem(user: OverallTopUser, cat: Category, rank: Int): TopAdapter.UserItem {
        val isOwn = ownInfo.isOwnId(user.id)
        // The category picks the row type, and the when has to cover every Category.
        val topUser = when (cat) {
            Category.MOST_KISSED -> SpecificTopUser.KissTopUser(user, rank, isOwn)
            Category.TOP_DJS -> SpecificTopUser.DjTopUser(user, rank, isOwn)
            Category.HIGHEST_PRICE -> SpecificTopUser.PriceTopUser(user, rank, isOwn)
            Category.MOST_EXPENSIVE_HAREM -> SpecificTopUser.HaremPriceTopUser(user, rank, isOwn)
            Category.TOP_GESTURES -> SpecificTopUser.GesturesTopUser(user, rank, isOwn)
        }
        return TopAdapter.UserItem(topUser)
    }

    private val onRecyclerScrolled = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = recyclerView.adapter as TopAdapter
            val position = topAdapters.indexOf(adapter)
            val rowIndex = ownIndexes[position]
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
            val ownItemPadding =
                resources.getDimensionPixelSize(R.dimen.tops_dialog_top_item_padding)
            val listBottomPadding =
                resources.getDimensionPixelSize(R.dimen.tops_dialog_bottom_item_padding)
            val itemHeight = resources.getDimensionPixelSize(R.dimen.list_item_height)
            val listHeight = recyclerView.height
            // The background moves up by the scroll offset, and by the top padding as well once
            // the first row is out of view.
            val top = recyclerView.computeVerticalScrollOffset()
            (recyclerView.parent as ViewGroup).findViewById<View>(R.id.scrollable_background).translationY =
                -(if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    top
                } else {
                    top + ownItemPadding
                }).toFloat()
            // Top panel shows when the own row is above the first fully visible row, or is that
            // row, not row 0, and its top (index * itemHeight - offset) is nearer than the top
            // padding; e.g. itemHeight 100, row 3, offset 290 gives 10.
            val show1 = rowIndex < layoutManager.findFirstCompletelyVisibleItemPosition()
                    || rowIndex == layoutManager.findFirstCompletelyVisibleItemPosition()
                    && rowIndex > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() * itemHeight - top < ownItemPadding
            // Bottom panel mirrors this: the own row is below the last fully visible row, or is
            // that row and the space under it, offset + listHeight - (index + 1) * itemHeight, is
            // less than the bottom padding.
            val show2 = rowIndex > layoutManager.findLastCompletelyVisibleItemPosition()
                    || rowIndex == layoutManager.findLastCompletelyVisibleItemPosition()
                    && top + listHeight - ((layoutManager.findLastCompletelyVisibleItemPosition() + 1) * itemHeight) < listBottomPadding
            handleOwnItemPanel(
                recyclerView.parent as ViewGroup,
                R.id.own_item_container_top,
                show1,
                adapter.ratingTextWidth
            )
            handleOwnItemPanel(
                recyclerView.parent as ViewGroup,
                R.id.own_item_container_bottom,
                show2,
                adapter.ratingTextWidth
            )
        }

        // Hides with GONE, unlike hideOwnItems, and reapplies the adapter's rating width to the
        // pinned row on every scroll.
        private fun handleOwnItemPanel(view: ViewGroup, id: Int, show: Boolean, width: Int) {
            val panel = view.findViewById<FrameLayout>(id)
            panel.visibility = if (show) View.VISIBLE else View.GONE
            panel.findViewById<View>(R.id.rating).layoutParams.width = width
        }

    }

    /**
     * Adds the bottom padding under the last row only, leaving room at the end of the list.
     */
    private class TopsDialogBottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemsCount = parent.adapter?.itemCount
            if (itemsCount != null && itemPosition == itemsCount - 1) {
                outRect.bottom = view.resources.getDimensionPixelSize(
                    R.dimen.tops_dialog_bottom_item_padding
                )
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * Adds the top padding above row 0 only.
     */
    private class TopsDialogTopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = view.resources.getDimensionPixelSize(
                    R.dimen.tops_dialog_top_item_padding
                )
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

}
