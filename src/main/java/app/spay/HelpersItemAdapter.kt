/*
 * Binds helper items into card list rows, filling the icon, title and description and wiring a
 * click handler that receives this adapter, the bound item and a new long reference.
 */
package app.spay

import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp

class HelpersItemAdapter(val helpersItemClickActionListener: HelperItemClickListener) :
    CardListBaseAdapter(DiffCallback) {
    override fun isItemType(item: Any) = item is HelperItem

    override fun getItemId(item: Any) = (item as HelperItem).hashCode()

    override fun bindViewHolder(binding: ViewBinding, item: Any) {
        val itemBinding = binding as HelperItemBinding
        val helperItem = item as HelperItem

        // The safe calls skip image loading silently when the SDK component or its image loader is
        // null.
        SPaySdkApp.instance.sdkComponent?.imageLoader()?.load(helperItem.imageUrl, itemBinding.spaySrihAcivHelperIcon)
        itemBinding.title.text = helperItem.title
        itemBinding.description.text = helperItem.description

        itemBinding.spaySrihClRoot.setOnClickListener(HelperClickHandler(ref = Ref.LongRef(), itemAdapter = this, item = helperItem))
    }
}
