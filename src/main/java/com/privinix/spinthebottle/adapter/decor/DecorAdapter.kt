/*
 * Shows decor choices as rows and recomputes each model's flags whenever a row is bound.
 * isCurrentlyUsed is true when both stone and frame match the player's own info, and isSelected is
 * true when the item equals the decor being tried on. A click sends the item to tryOn on the
 * selection view model and leaves the clicked index as the only selected model.
 */
package com.privinix.spinthebottle.adapter.decor

import android.view.ViewGroup
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.databinding.DecorItemBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.decor.DecorItemViewModel
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel
import com.privinix.spinthebottle.utils.inflate

class DecorAdapter(private val decorSelectionViewModel: DecorSelectionViewModel,
                   private val items: List<DecorItemViewModel>,
                   private val own: OwnUserInfo) : androidx.recyclerview.widget.RecyclerView.Adapter<ItemHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding<DecorItemBinding>()
        val model = items[position]
        // Both parts must match: for example, the same stone with a different frame counts as not
        // in use.
        model.isCurrentlyUsed = own.stone == model.stone && own.frame == model.frame
        model.isSelected = model.decorItem == decorSelectionViewModel.decor
        binding.model = model
        binding.root.setOnClickListener {
            // The list and position are captured when the row is bound, so the click acts on the
            // item that was bound at that index.
            decorSelectionViewModel.tryOn(items[position].decorItem)
            // Rewrites every model's flag. With three items and a click at position 1, the flags
            // become false, true, false.
            items.indices.forEach { items[it].isSelected = position == it }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = parent.inflate(R.layout.decor_item, parent, false)
        return ItemHolder(view)
    }
}
