/*
 * Builds ViewPager help pages from (text, drawable) pairs. A drawable of 0 selects a separate
 * data-bound page and ignores the text. Any other value inflates the generic page and puts the
 * text on its TextView, with the drawable above it. Each page view is also its own key object, so
 * instantiateItem adds it and destroyItem removes that same view.
 */
package com.privinix.spinthebottle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.LeagueHelpPage2Binding

class LeaguesHelpPagerAdapter(
    private val infoData: Array<Pair<CharSequence, Int>>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getCount(): Int = infoData.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // A resource id of 0 means "no resource", so it can act as the marker for the special
        // page.
        val view = when(infoData[position].second) {
            0 -> DataBindingUtil.inflate<LeagueHelpPage2Binding>(inflater, R.layout.league_help_page2, container, false).root
            else -> (inflater.inflate(R.layout.league_help_page, container, false) as FrameLayout).apply {
                // The generic layout's first child has to be a TextView, or this cast throws.
                with(getChildAt(0) as TextView) {
                    text = infoData[position].first
                    setCompoundDrawablesWithIntrinsicBounds(0, infoData[position].second, 0, 0)
                }
            }
        }
        container.addView(view)
        return view
    }

    /**
     * A page matches only its own view, because instantiateItem returned that view as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
