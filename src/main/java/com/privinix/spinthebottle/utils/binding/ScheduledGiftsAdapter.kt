/*
 * Fills a container with one view per scheduled gift that the shared assets accept.
 * setScheduledGifts clears the container and drops ids that fail verification. It looks up each
 * remaining id as a store good, then inflates a bottle item for bottle goods or a gift item for
 * anything else. Views are added in the input order.
 */
package com.privinix.spinthebottle.utils.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.databinding.ScheduledBottleItemBinding
import com.privinix.spinthebottle.databinding.ScheduledGiftItemBinding
import com.privinix.spinthebottle.utils.Assets

class ScheduledGiftsAdapter(bottle: Bottle) {

    /**
     * Lazy, so bottle.assets is first read on the first setScheduledGifts call rather than at
     * construction.
     */
    private val assets: Assets by lazy {
        bottle.assets
    }

    /**
     * Square side in pixels: the store bottle dimension divided by 1.2, then truncated, so 120 px
     * gives 100 and 125 px gives 104.
     */
    private val bottleSize = (bottle.resources.getDimensionPixelSize(R.dimen.bottle_store_size) / 1.2).toInt()

    private fun createBottle(parent: ViewGroup, bottle: StoreGoods): View {
        val binding = DataBindingUtil.bind<ScheduledBottleItemBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.scheduled_bottle_item, parent, false))!!
        // Mutates the inflated image's existing params in place, before the view is added, so it
        // is laid out at the reduced size.
        val params = binding.itemImage.layoutParams
        params.width = bottleSize
        params.height = bottleSize

        binding.goods = bottle
        return binding.root
    }

    private fun createGift(parent: ViewGroup, gift: StoreGoods): View {
        val binding = DataBindingUtil.bind<ScheduledGiftItemBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.scheduled_gift_item, parent, false))!!
        binding.gift = gift
        return binding.root
    }

    fun setScheduledGifts(parent: ViewGroup, gifts: List<String>) {
        // Clearing first makes repeated calls replace the list instead of appending to it.
        parent.removeAllViews()

        gifts.filter { assets.verifyScheduledGift(it) }
            .map { assets.getStoreGood(it) }
            .map { if (it is BottleStoreData) createBottle(parent, it) else createGift(parent, it) }
            .forEach { parent.addView(it) }
    }
}
