/*
 * Shows token packs as a RecyclerView list, one row per entry in `tokenProducts`, each with art
 * chosen by position and a click that passes its product to the callback.
 */
package com.privinix.spinthebottle.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.databinding.TokensItemBinding
import com.privinix.spinthebottle.utils.inflate

class TokensAdapter(
    private val tokenProducts: List<AssetsData.TokensProduct>,
    private val productClickListener: (AssetsData.TokensProduct) -> Unit,
) : RecyclerView.Adapter<ItemHolder>() {
    override fun getItemCount() = tokenProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(parent.context.inflate(R.layout.tokens_item, parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding<TokensItemBinding>()
        // Positions 0 to 3 map to art 5 down to 2, and position 4 and beyond all use art 1.
        binding.art.setImageResource(
            when (position) {
                0 -> R.drawable.ui_tokens_bank_opt_5
                1 -> R.drawable.ui_tokens_bank_opt_4
                2 -> R.drawable.ui_tokens_bank_opt_3
                3 -> R.drawable.ui_tokens_bank_opt_2
                else -> R.drawable.ui_tokens_bank_opt_1
            }
        )
        binding.root.setOnClickListener {
            // Reads the product by the position captured at bind time.
            productClickListener(tokenProducts[position])
        }
        binding.tokens = tokenProducts[position]
    }
}
