/*
 * Fills a container with one star view per achievement level, lighting the stars up to the reached
 * level. It reuses existing children and creates image views only when the container has too few,
 * then hides any leftover children.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.google.android.flexbox.FlexboxLayout

object AchievementUtils {
    fun bindAchievementStars(assets: Assets, viewGroup: ViewGroup, id: String, level: Int, locked: Boolean) {
        // Level -1 hides every star instead of drawing any.
        if (level == -1) {
            for (i in 0 until viewGroup.childCount) {
                viewGroup.getChildAt(i).visibility = View.GONE
            }
        } else {
            val levels = AssetUtils.getAchievementLevels(assets, id)
            for (i in 0 until levels) {
                // Reuses the child at index i when there is one. Past the end, getChildAt gives
                // null and a new view is appended, which lands at index i because indexes are
                // filled in order.
                val star: ImageView = (viewGroup.getChildAt(i) as ImageView?)?.apply {
                    if (visibility == View.GONE) visibility = View.VISIBLE
                } ?: ImageView(viewGroup.context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    viewGroup.addView(this)
                }
                // Stars up to and including level are lit, e.g. level 1 of 3 lights stars 0 and 1
                // and leaves star 2 unlit. Locked leaves all of them unlit.
                val starRes = if (i <= level && !locked) {
                    R.drawable.ic_ui_achievement_icon_star_up
                } else {
                    R.drawable.ic_ui_achievement_icon_star_down
                }
                star.setImageResource(starRes)
            }
            val childCount = viewGroup.childCount
            // Hides children beyond the level count. A negative count skips the first loop and
            // hides all of them.
            for (i in levels.coerceAtLeast(0) until childCount) {
                viewGroup.getChildAt(i).visibility = View.GONE
            }
        }
    }
}
