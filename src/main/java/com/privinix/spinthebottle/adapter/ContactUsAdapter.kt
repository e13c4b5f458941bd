/*
 * Shows a fixed list of contact items. Each row inflates contact_us_item and is bound by passing
 * its item to the layout's binding. executePendingBindings then applies the binding right away.
 * The list is used as given, and the adapter offers no way to change it.
 */
package com.privinix.spinthebottle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.databinding.ContactUsItemBinding
import com.privinix.spinthebottle.model.popup.ContactUsModel
import com.privinix.spinthebottle.utils.inflate

class ContactUsAdapter(private val contacts: List<ContactUsModel.ContactItem>) : RecyclerView.Adapter<ItemHolder>() {
    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding(ContactUsItemBinding::class.java)
            ?: throw IllegalStateException("ItemHolder has no binding of type " + ContactUsItemBinding::class.java.toString())
        binding.contact = contacts[position]
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous contact.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = parent.inflate(R.layout.contact_us_item, parent, false)
        return ItemHolder(v)
    }
}
