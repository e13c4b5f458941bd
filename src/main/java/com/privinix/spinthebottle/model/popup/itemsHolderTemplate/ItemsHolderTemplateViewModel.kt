/*
 * Base popup view model that, once the popup's binding is prepared, clears its items area and
 * builds one titled section per entry of itemsLists. Each section's views come from the subclass's
 * build function, applied to every non-null item in that section's list. Subclasses supply the
 * texts, the lists and build; banner and willShare are only declared here for subclasses to act
 * on.
 */
package com.privinix.spinthebottle.model.popup.itemsHolderTemplate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.ItemsContainerBinding
import com.privinix.spinthebottle.databinding.ItemsHolderTemplateBinding
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.social.SocialManager
import kotlinx.coroutines.CoroutineScope

abstract class ItemsHolderTemplateViewModel(
    val social: SocialManager,
    popupModel: PopupModel,
    val context: Context
) : BindingPopupViewModel<ItemsHolderTemplateBinding>(popupModel) {
    override val layoutRes: Int = R.layout.items_holder_template
    override val layoutId: Int = R.id.items_holder_template

    abstract val title: CharSequence
    abstract val desc1: CharSequence
    abstract val desc2: CharSequence
    abstract val itemsLists: List<ItemHolderConfig>
    abstract val build: ((ViewGroup, Any) -> View?)

    open val banner: String? = null
    open var willShare = true
    /**
     * Sharing is possible only when a subclass supplies a non-null banner.
     */
    open fun isSharable() = banner != null


    override fun onPrepareSuccess(bind: ItemsHolderTemplateBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // Clears sections left from an earlier prepare so repeated prepares do not stack duplicate
        // sections.
        bind.items.removeAllViewsInLayout()
        for (itemsListConfig in itemsLists) {
            // Inflating with attachToParent true adds each section to bind.items directly, so
            // sections appear in itemsLists order.
            val containerBinding = ItemsContainerBinding.inflate(
                LayoutInflater.from(context),
                bind.items,
                true
            )

            containerBinding.title.text = itemsListConfig.title

            containerBinding.itemsHolder.apply {
                for (item in itemsListConfig.list.filterNotNull()) {
                    // build may return null for item types it cannot render; those items are
                    // skipped rather than adding an empty view.
                    val attachable = build(this, item)
                    if (attachable != null) {
                        addView(attachable)
                    }
                }
                invalidate()
            }
        }
    }

    data class ItemHolderConfig(
        val title: String,
        val list: List<Any>
    )
}
