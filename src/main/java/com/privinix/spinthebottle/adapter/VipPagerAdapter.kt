/*
 * Supplies the swipeable pages of a VIP description pager, each inflated from vip_description_item
 * with a preview image and a hint text picked by page position. The page count drops from
 * VIP_PAGES to one fewer when kickout is disabled, which leaves out the final kickout page. Pages
 * are added to and removed from the container directly, and the root view itself serves as the
 * page key.
 */
package com.privinix.spinthebottle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.VipDescriptionItemBinding

@Deprecated("Since vip purchases is removed")
class VipPagerAdapter(bottle: Bottle) : PagerAdapter() {
    private val assets by lazy { bottle.assets }
    private val ownInfo by lazy { bottle.ownInfo }
    /**
     * Read once at construction, so getCount stays fixed for this adapter's lifetime; it also
     * forces the lazy ownInfo at that point.
     */
    private val isKickoutEnabled = ownInfo.isKickoutEnabled()

    override fun getCount() =
        VIP_PAGES - if (isKickoutEnabled) 0 else 1

    /**
     * Works because instantiateItem returns the same root view it adds to the container.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<VipDescriptionItemBinding>(
            LayoutInflater.from(container.context),
            R.layout.vip_description_item,
            container,
            false
        )
        with(binding) {
            image.setImageResource(
                when (position) {
                    0 -> R.drawable.vip_gifts_preview
                    1 -> R.drawable.vip_smile_preview
                    2 -> R.drawable.vip_bottle_preview
                    3 -> R.drawable.vip_ribbon_preview
                    4 -> R.drawable.vip_gestures_preview
                    5 -> R.drawable.vip_kickout_preview
                    else -> 0
                }
            )

            // The last page uses its own kickout key and not a numbered bank hint.
            if (position == VIP_PAGES - 1) {
                description.text = assets.getText(KICKOUT_HINT)
            } else {
                // Hint keys are numbered from 1 and skip SKIP_HINT, so positions 0..4 map to keys
                // 1, 2, 3, 4 and 6.
                var pos = position + 1
                if (pos == SKIP_HINT) {
                    pos++
                }
                description.text = assets.getText("$BANK_HINT$pos")
            }
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

}
