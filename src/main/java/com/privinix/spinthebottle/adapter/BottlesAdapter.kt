/*
 * Lists the bottle store in a RecyclerView. At construction it copies the asset store's bottles,
 * drops the ones AssetUtils.verifyGoods rejects for the current user, and splices in bottles from
 * the user's scheduled entries at the assets' scheduled position. The list is not rebuilt
 * afterward. Binding gives each row its store item and grays out items not available to all. A
 * coroutine in the caller's scope watches the user's vip property and redraws every row whose
 * bottle has any vip flag.
 */
package com.privinix.spinthebottle.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.databinding.GiftItemBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.inflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The vip collection is launched into scope and runs as long as that scope does. The adapter
 * itself never cancels it.
 */
class BottlesAdapter(bottle: Bottle, ownUserInfo: OwnUserInfo, scope: CoroutineScope) : androidx.recyclerview.widget.RecyclerView.Adapter<ItemHolder> () {

    private val assets: Assets = bottle.assets

    /**
     * Working list whose order is the row order. Its indices are the adapter positions passed to
     * notifyItemChanged.
     */
    private val bottles = mutableListOf<BottleStoreData>()

    private val utils = bottle.utils

    init {
        bottles.addAll(assets.bottlesStore)
        // Removal goes through the iterator so the list can shrink while it is being walked.
        var iterator = bottles.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (!AssetUtils.verifyGoods(bottle, item, ownUserInfo.user, ownUserInfo))
            {
                iterator.remove()
            }
        }

        // Scheduled bottles are added after the filter, so verifyGoods never checks them. curPos
        // advances after each insert so they keep their order: with position 3 and two bottles,
        // they land at 3 and 4, and the item that was at 3 moves to 5. The position must not
        // exceed the filtered list's size, or add throws.
        var curPos = assets.scheduledBottlesPos
        ownUserInfo.scheduled.forEach {
            for (g in it.gifts) {
                // A gift id that resolves to no store data is skipped, and curPos does not
                // advance.
                val scheduledBottle = utils.getBottleStoreData(g)
                if (scheduledBottle != null) {
                    bottles.add(curPos, scheduledBottle)
                    curPos++
                }
            }
        }

        // Redraw VIP-bound bottles whenever the user info reports update reason 317
        ownUserInfo.asFlow(BR.vip)
            .flowOn(Dispatchers.Default)
            .onEach { pair ->
                bottles.forEachIndexed { index, item ->
                    if (item.vip || item.vip_r || item.vip_s) {
                        // flowOn only moves the upstream to Dispatchers.Default, so this block
                        // runs in the scope's own context.
                        notifyItemChanged(index)
                    }
                }
            }
            .launchIn(scope)
    }

    override fun getItemCount(): Int {
        return bottles.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding(GiftItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type " + GiftItemBinding::class.java.toString())
        val item = bottles[position]
        binding.goods = bottles[position]
        // Both branches set the filter because a recycled view may still carry the gray filter of
        // an earlier row.
        if (item.isAvailableByAll) {
            binding.itemImage.clearColorFilter()
        } else {
            binding.itemImage.colorFilter = bwFilter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = parent.inflate(R.layout.gift_item, parent, false)
        val holder = ItemHolder(v)
        val binding = holder.getBinding(GiftItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type " + GiftItemBinding::class.java.toString())

        // The height is fixed once per created holder, not on every bind.
        binding.itemImage.layoutParams.height = parent.resources.getDimensionPixelSize(R.dimen.bottle_store_size)
        return holder
    }

    /**
     * Built when the first locked row is bound, then shared by all rows.
     */
    private val bwFilter by lazy {
        ColorMatrixColorFilter(ColorMatrix(Utils.GRAYSCALE))
    }
}
