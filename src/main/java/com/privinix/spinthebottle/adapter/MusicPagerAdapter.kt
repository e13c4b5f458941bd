/*
 * Supplies a ViewPager with four pages, each a freshly built vertical RecyclerView backed by the
 * matching entry of songAdapters. songAdapters must therefore hold at least four adapters. Each
 * page is its own key object, and destroyItem removes that view. One ScrolledTopShadowDecoration
 * instance is shared by every page, while each page also gets its own decoration that sets
 * horizontal offsets from that page's adapter.
 */
package com.privinix.spinthebottle.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration

import kotlin.math.roundToInt

class MusicPagerAdapter(
    val songAdapters: Array<MediaAdapter>,
    scrolledTopShadowColor: Int
) :
    PagerAdapter() {

    private val scrolledTopShadowDecoration = ScrolledTopShadowDecoration(scrolledTopShadowColor)

    override fun getCount(): Int {
        return 4
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The page view and the object returned by instantiateItem are the same RecyclerView, so
        // an identity check matches them.
        return view === any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context: Context = container.context
        val recyclerView = RecyclerView(context)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(scrolledTopShadowDecoration)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                child: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                with(child.resources) {
                    val density = displayMetrics.density
                    val indent = getDimensionPixelSize(R.dimen.dialog_indent)
                    // getChildAdapterPosition gives -1 for a child that is no longer bound, so "<=
                    // 0" also covers that case, as well as the first row.
                    if (songAdapters[position].getSearch() != null && parent.getChildAdapterPosition(
                            child
                        ) <= 0
                    ) {
                        // The Kotlin indexed set operator maps to Rect.set(left, top, right,
                        // bottom): the indent goes on both sides and top and bottom are zero.
                        outRect[indent, 0, indent] = 0
                    } else {
                        // Left is reduced by 6 dp and right by 4 dp. For example, with density 2
                        // and an indent of 32 px, this gives left 20 px and right 24 px.
                        outRect[indent - (6 * density).roundToInt(), 0, indent -
                                (4 * density).roundToInt()] = 0
                    }
                }
            }
        })
        recyclerView.adapter = songAdapters[position]
        // The page's position, by which ViewPager.getCurrentPage finds it among the kept pages.
        recyclerView.tag = position
        container.addView(recyclerView)
        return recyclerView
    }

}
