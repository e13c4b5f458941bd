/*
 * Shows a fixed menu with one row per MiscellaneousItem constant, in declaration order, each
 * labelled by an icon span followed by text looked up in the app's assets. Binding hands the item
 * and this adapter to the row layout, so the item's onClick can reach the shared Bottle instance
 * through adapter.app. Every onClick posts its action on the clicked view after CLOSE_DELAY
 * milliseconds, then either cancels the popups or finishes only the MISCELLANEOUS popup before
 * opening its target. hasNew runs with the adapter as receiver and decides whether the row's dot
 * is shown.
 */
package com.privinix.spinthebottle.adapter

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.request.TopsRequest
import com.privinix.spinthebottle.databinding.MiscItemBinding
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.TopsModel.Category.HIGHEST_PRICE
import com.privinix.spinthebottle.model.popup.TopsModel.Category.MOST_EXPENSIVE_HAREM
import com.privinix.spinthebottle.model.popup.TopsModel.Category.MOST_KISSED
import com.privinix.spinthebottle.model.popup.TopsModel.Category.TOP_DJS
import com.privinix.spinthebottle.model.popup.TopsModel.Category.TOP_GESTURES
import com.privinix.spinthebottle.model.popup.TopsModel.Interval.DAY
import com.privinix.spinthebottle.model.popup.TopsModel.Interval.MONTH
import com.privinix.spinthebottle.model.popup.TopsModel.Interval.WEEK
import com.privinix.spinthebottle.model.popup.boosters.BoostersViewModel
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.imageSpan
import com.privinix.spinthebottle.utils.plus

/**
 * Delay in milliseconds passed to View.postDelayed by all five onClick actions, so each action
 * runs on the view's handler 100 ms after the click.
 */
const val CLOSE_DELAY = 100L

class MiscellaneousAdapter(val app: Bottle) : RecyclerView.Adapter<ItemHolder>() {

    override fun getItemCount(): Int {
        // The row count follows the enum, so a new constant adds a row with no other change here.
        return MiscellaneousItem.values().size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val binding = holder.getBinding<MiscItemBinding>()
        // The position indexes values() directly, so row order is the enum's declaration order.
        val item = MiscellaneousItem.values()[position]
        binding.item = item
        binding.adapter = this
        binding.label = item.getTextSpan(app, app.assets)
        // Only ACHIEVEMENTS overrides hasNew; the other rows use the default, which always returns
        // false, so their dot stays hidden.
        binding.dot.isVisible = item.hasNew(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.misc_item, parent, false)
        return ItemHolder(view)
    }

    /**
     * onClick receives the adapter and the clicked view; hasNew is an extension lambda on the
     * adapter, so its body can read app without a prefix.
     */
    enum class MiscellaneousItem(
        val label: String,
        @DrawableRes val icon: Int,
        val onClick: (adapter: MiscellaneousAdapter, view: View) -> Unit,
        val hasNew: MiscellaneousAdapter.() -> Boolean = { false }
    ) {

        ACHIEVEMENTS(
            "hint:icon:achievements",
            R.drawable.ic_achievements,
            { adapter, view ->
                view.postDelayed({
                    adapter.app.popupModel.cancelPopups()
                    // The player is selected first, so openSelfAchievements runs after the
                    // selection has changed.
                    adapter.app.playerHolder.selectSelf()
                    adapter.app.profileUtils.openSelfAchievements()
                }, CLOSE_DELAY)
            },
            { app.ownInfo.hasNewAchievements }
        ),
        TOPS(
            "table:hint:top",
            R.drawable.ic_top,
            { adapter, view ->
                view.postDelayed({
                    adapter.app.popupModel.cancelPopups()


                    val c = MOST_KISSED
                    // Fourteen keys are sent: MOST_KISSED, TOP_DJS and TOP_GESTURES each yield a
                    // bare key plus "name:month", "name:week" and "name:day" variants, while
                    // HIGHEST_PRICE and MOST_EXPENSIVE_HAREM yield only their bare key. Each key
                    // goes out in its own TopsRequest holding a one-element list, so this makes
                    // fourteen separate api.send calls, not one batched request.
                    listOf(
                        c.apiName,
                        c.apiName + ":" + MONTH.apiName,
                        c.apiName + ":" + WEEK.apiName,
                        c.apiName + ":" + DAY.apiName,
                        TOP_DJS.apiName,
                        TOP_DJS.apiName + ":" + MONTH.apiName,
                        TOP_DJS.apiName + ":" + WEEK.apiName,
                        TOP_DJS.apiName + ":" + DAY.apiName,
                        HIGHEST_PRICE.apiName,
                        MOST_EXPENSIVE_HAREM.apiName,
                        TOP_GESTURES.apiName,
                        TOP_GESTURES.apiName + ":" + MONTH.apiName,
                        TOP_GESTURES.apiName + ":" + WEEK.apiName,
                        TOP_GESTURES.apiName + ":" + DAY.apiName,
                    ).forEach { adapter.app.api.send(TopsRequest(listOf(it), 50)) }

                }, CLOSE_DELAY)

            }
        ),
        CHANGE_BOTTLE(
            "table:hint:change_bottle",
            R.drawable.ic_btn_change_bottle,
            { adapter, view ->
                view.postDelayed({
                    adapter.app.popupModel.cancelPopups()
                    adapter.app.contentModel.content = ContentModel.Content.BOTTLES
                }, CLOSE_DELAY)
            }
        ),
        DECOR(
            "table:menu:decor",
            R.drawable.ic_misc_decor,
            { adapter, view ->
                view.postDelayed({
                    // Unlike the first three items, this finishes only the MISCELLANEOUS popup
                    // rather than cancelling all popups, and then shows the next view model.
                    adapter.app.popupModel.finishPopup(PopupModel.Popup.MISCELLANEOUS)
                    DecorSelectionViewModel(adapter.app).show()
                }, CLOSE_DELAY)
            }
        ),
        BOOSTERS(
            "table:menu:boosters",
            R.drawable.ic_misc_boosters,
            { adapter, view ->
                view.postDelayed({
                    adapter.app.popupModel.finishPopup(PopupModel.Popup.MISCELLANEOUS)
                    BoostersViewModel(adapter.app).show()
                }, CLOSE_DELAY)
            }
        );

        fun getTextSpan(context: Context, assets: Assets): Spanned {
            // The icon span and the asset text are joined with the imported plus operator, so the
            // icon always comes before the label text.
            return context.imageSpan(icon) {
                align = 1
                rightPadding = context.resources.getDimension(R.dimen.misc_item_icon_padding)
                minWidth = context.resources.getDimension(R.dimen.misc_item_icon_place)
            } + assets.getText(label)
        }

    }

}
