/*
 * The row count is the optional search header plus the current item list, and item positions are
 * shifted down past that header. Both observables are subscribed once in init and push new lists
 * through update, which redraws every row. The view type is the layout id itself, so
 * onCreateViewHolder inflates straight from it.
 */
package com.privinix.spinthebottle.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.model.content.MusicSearch
import com.privinix.spinthebottle.model.music.MusicPreviewPlayer
import rx.Observable

/**
 * Lists songs or videos from one GameData key, each bound to itemLayout under itemVariableId.
 * With a search, the first row is the search field (search_item) and the list is cleared when a
 * new search starts.
 */
class MediaAdapter(
    private val res: Resources,
    @LayoutRes private val itemLayout: Int,
    private val itemVariableId: Int,
    private val search: MusicSearch?,
    private val previewPlayer: MusicPreviewPlayer?,
    data: Observable<List<MediaInfo>>,
    loadStarted: Observable<Any>
) : RecyclerView.Adapter<MediaAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<MediaInfo> = emptyList()

    private val headerCount get() = if (search != null) 1 else 0

    init {
        data.subscribe { update(it) }
        // A load start clears the list only when a search header exists; otherwise the old items
        // stay until data emits.
        loadStarted.subscribe { if (search != null) update(emptyList()) }
    }

    fun getSearch() = search

    fun update(media: List<MediaInfo>) {
        items = media
        notifyDataSetChanged()
    }

    override fun getItemCount() = headerCount + items.size

    override fun getItemViewType(position: Int) = if (position < headerCount) R.layout.search_item else itemLayout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position < headerCount) {
            holder.binding.setVariable(BR.search, search)
        } else {
            // Example: with a search header, position 3 binds items[2]; without one it binds
            // items[3].
            holder.binding.setVariable(itemVariableId, items[position - headerCount])
            holder.binding.setVariable(BR.previewPlayer, previewPlayer)
        }
        // Applies the variables right away instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }
}
