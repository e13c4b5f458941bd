/*
 * Lists VKFriend entries in a RecyclerView and binds each one to a vk_friend_item data-binding
 * row. Taps on the invite button or anywhere on the row go to the onInvite callback. That callback
 * runs with the adapter as its receiver, so it can call removeFriend directly.
 */
package com.privinix.spinthebottle.adapter

import android.view.ViewGroup
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.databinding.VkFriendItemBinding
import com.privinix.spinthebottle.social.network.VKontakte.VKFriend
import com.privinix.spinthebottle.utils.inflate

class VkFriendsAdapter(private var friends: List<VKFriend>,
                       private val onInvite: VkFriendsAdapter.(VKFriend) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<ItemHolder>() {
    override fun getItemCount(): Int {
        return friends.size
    }

    fun removeFriend(vkFriend: VKFriend) {
        // The index must be read before the list changes, because notifyItemRemoved needs the
        // position the row had before removal; a friend not in the list changes nothing.
        val index = friends.indexOf(vkFriend)
        if (index == -1) return
        // Builds a new list without the first matching entry, so of duplicate friends only one row
        // is removed per call.
        friends -= vkFriend
        notifyItemRemoved(index)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding<VkFriendItemBinding>()
        val friend = friends[position]

        binding.friend = friend
        binding.vkInviteBtn.setOnClickListener { onInvite(this, friend) }
        binding.fullLayout.setOnClickListener { onInvite(this, friend) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = parent.context.inflate(R.layout.vk_friend_item, parent, false)
        return ItemHolder(view)
    }
}
