/*
 * Shows a ranked list in a RecyclerView in which each entry is either a user row or a divider
 * naming the sections before and after it. Each item carries its own view type. getItemViewType
 * passes that type to onCreateViewHolder to pick a layout, and onBindViewHolder then takes the
 * matching data binding from the holder and fills it. The user row bound at position 0 sets a
 * rating width that later user rows reuse.
 */
package com.privinix.spinthebottle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.SpecificTopUser
import com.privinix.spinthebottle.databinding.TopItemBinding
import com.privinix.spinthebottle.databinding.TopsDividerItemBinding

class TopAdapter : RecyclerView.Adapter<ItemHolder>() {

    /**
     * Only items whose viewType is one of the two constants below can be shown, because any other
     * value makes onCreateViewHolder throw.
     */
    var items: List<Item> = emptyList()
    /**
     * Stays 0 until a user row is bound at position 0. After that, nothing in this class resets
     * it.
     */
    var ratingTextWidth = 0
        private set

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    abstract class Item(val viewType: Int)
    data class UserItem(val specificTopUser: SpecificTopUser) : Item(VIEWTYPE_USER)
    data class DividerItem(val previous: String, val next: String) : Item(VIEWTYPE_DIVIDER)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        if (item is UserItem) {
            val topItemBinding = holder.getBinding(TopItemBinding::class.java) as TopItemBinding?
                ?: throw IllegalStateException("ItemHolder has no binding of type ${TopItemBinding::class.java}")
            topItemBinding.top = item.specificTopUser
            topItemBinding.executePendingBindings()
            // The first row's measured rating width is reused so all rating columns line up
            if (position == 0 && ratingTextWidth == 0) {
                // UNSPECIFIED specs give the rating text its natural width. If position 0 holds a
                // divider, no width is ever measured and user rows keep their layout's own width.
                topItemBinding.rating.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                ratingTextWidth = topItemBinding.rating.measuredWidth
            } else if (ratingTextWidth != 0) {
                topItemBinding.rating.layoutParams.width = ratingTextWidth
            }
        } else if (item is DividerItem) {
            val (previous, next) = item
            val topsDividerItemBinding = holder.getBinding(TopsDividerItemBinding::class.java) as TopsDividerItemBinding?
                ?: throw IllegalStateException("ItemHolder has no binding of type ${TopsDividerItemBinding::class.java}")
            topsDividerItemBinding.previousSectionText.text = previous
            topsDividerItemBinding.nextSectionText.text = next
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // An unknown viewType throws IllegalArgumentException with no message.
        val layout = when (viewType) {
            VIEWTYPE_USER -> R.layout.top_item
            VIEWTYPE_DIVIDER -> R.layout.tops_divider_item
            else -> throw IllegalArgumentException()
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ItemHolder(view)
    }
}

private const val VIEWTYPE_USER = 0
private const val VIEWTYPE_DIVIDER = 1
