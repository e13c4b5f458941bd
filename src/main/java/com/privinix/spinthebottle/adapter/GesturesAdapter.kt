/*
 * Lists gestures in a RecyclerView from a mutable copy of the given store data. Scheduled gestures
 * that pass AssetUtils.verifyGesture are spliced in, and the whole list is then sorted by
 * sortingOrder. Rows are grayed out when not available to all, and taps and long presses go to the
 * supplied callbacks. While the adapter is attached to a RecyclerView, a job collects ownFlow and
 * refreshes rows whose gate the reported reason affects; detaching cancels that job.
 */
package com.privinix.spinthebottle.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.databinding.GestureItemBinding
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.attachedContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class GesturesAdapter(assets: Assets, ownUserInfo: OwnUserInfo, gesStoreData: List<GestureStoreData>
                      , private val onPick: ((View, GestureStoreData) -> Unit)
                      , private val onLongClick: ((View, GestureStoreData) -> Unit)
                      , private val ownFlow: Flow<Pair<OwnUserInfo, Int>>
)
    : RecyclerView.Adapter<ItemHolder>() {

    /**
     * A private copy, so inserting and sorting never change the caller's list.
     */
    internal val gesturesStoreData = gesStoreData.toMutableList()
    private val grayMatrix = ColorMatrix(Utils.GRAYSCALE)
    private var ownFlowJob: Job ? = null


    init {

        // Scheduled gestures are inserted in order from the scheduled position, but the sort below
        // reorders everything. Because sortWith is stable, that position only decides the order
        // among equal sortingOrder values.
        var curPos = assets.scheduledGesturesPos
        ownUserInfo.scheduled.forEach {
            for (g in it.gifts) {
                if (!AssetUtils.verifyGesture(assets, g))
                    continue;
                val scheduledGesture = assets.gestures[g]
                if (scheduledGesture != null) {
                    gesturesStoreData.add(curPos, scheduledGesture)
                    curPos++
                }
            }
        }
        gesturesStoreData.sortWith { lhs, rhs ->
            lhs.sortingOrder.compareTo(rhs.sortingOrder)
        }
    }

    override fun getItemCount() = gesturesStoreData.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The job is kept so onDetachedFromRecyclerView can cancel it; attaching again launches a
        // new one.
        ownFlowJob = recyclerView.attachedContext.launchMain {
            ownFlow.flowOn(Dispatchers.Default).collect { pair ->
                val info = pair.first
                val mask = pair.second

                // Reason 303 refreshes kiss-gated gestures, 317 VIP-gated ones
                for (i in 0 until gesturesStoreData.size) {
                    val item = gesturesStoreData[i]

                    // Kiss-gated rows refresh only once the user's totalKisses reaches their
                    // kisses_s. Other reason values change nothing.
                    if (mask == 303 && item.kisses_s <= info.totalKisses) {
                        notifyItemChanged(i)
                    } else if (mask == 317 && item.vip_s) {
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        ownFlowJob?.cancel()
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val gesStore = gesturesStoreData[position]
        val binding = holder.getBinding(GestureItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type " + GestureItemBinding::class.java.toString())
        binding.ges = gesStore
        if (gesStore.isAvailableByAll) {
            // Replaces any gray filter a recycled view may still carry.
            binding.itemImage.setColorFilter(0)
        } else {
            // Each locked row gets a new filter built from the shared matrix.
            binding.itemImage.colorFilter = ColorMatrixColorFilter(grayMatrix)
        }

        // The listeners are set again on every bind so they capture this row's item.
        binding.root.setOnClickListener {
            onPick.invoke(binding.root, gesStore)
        }
        binding.root.setOnLongClickListener {
            onLongClick.invoke(binding.root, gesStore)
            true
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.gesture_item, parent, false)
        val holder = ItemHolder(v)
        val binding = holder.getBinding(GestureItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type " + GestureItemBinding::class.java.toString())
        // The height is set once per created holder.
        binding.itemImage.layoutParams.height = parent.resources.getDimensionPixelSize(R.dimen.bottle_store_size)

        return holder
    }
}
