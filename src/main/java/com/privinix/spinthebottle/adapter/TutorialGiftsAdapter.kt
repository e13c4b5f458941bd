/*
 * Shows one tutorial gift tile per key in gifts, each bound to the store image of the gift looked
 * up in bottle.assets.gifts, and reports a clicked gift through onGift. All rows share one
 * callback field, so after any one tile is clicked no tile calls it again.
 */
package com.privinix.spinthebottle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.databinding.TutorialGiftItemBinding
import com.privinix.spinthebottle.utils.inflate

class TutorialGiftsAdapter(
    private val bottle: Bottle,
    private val gifts: Array<String>,
    onGift: (GiftStoreData?) -> Unit
) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * Nullable so a click can clear it.
     */
    private var onGift: ((GiftStoreData?) -> Unit)? = onGift

    override fun getItemCount() = gifts.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding(TutorialGiftItemBinding::class.java)
        // Throws IllegalStateException when the holder's view was not inflated with this binding.
        checkNotNull(binding) {
            "ItemHolder has no binding of type ${TutorialGiftItemBinding::class.java}"
        }
        // If the lookup yields null, the tile's image is null and a click passes null to onGift.
        val gift = bottle.assets.gifts[gifts[position]]
        binding.gift = gift?.storeImage
        binding.root.setOnClickListener {
            // The callback fires only for the first click
            onGift?.invoke(gift)
            onGift = null
        }
        // Marks every binding expression dirty so the new values are bound.
        binding.invalidateAll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val context = parent.context
        val view = context.inflate(R.layout.tutorial_gift_item, parent)
        return ItemHolder(view)
    }
}
