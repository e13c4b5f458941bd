/*
 * Builds the locked-item popup for goods that need a number of kisses, adapting text and layout to
 * whether the goods are a gift or a gesture. The description key, image size and image top margin
 * each branch on the runtime type of data, and any other StoreGoods type falls back to the gift
 * values. Counter values compare the caller's counterHas against the goods' kisses_s, and the
 * optional button closes the popup.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.pickDrawable

/**
 * Kiss lock model
 */
class LockedKissModel(
    override val context: Context,
    override val popupModel: PopupModel,
    override val assets: Assets,
    override val utils: Utils,
    override val data: StoreGoods,
    override val counterHas: Int,
    override val nextAction: (View) -> Unit
) : BaseObservable(), LockedItemModel {
    override val counterIcon: ImageSpan = utils.createIconSpan(R.drawable.ic_top_kiss, 0.75f, 1f, 0f, 0f)

    override var counterVisibility = View.VISIBLE

    override val _title = "dlg:locked_gift:title"

    override val imageFilter = true

    /**
     * Chosen once at construction from the type of data; only GestureStoreData gets a different
     * key, so the GiftStoreData and else branches give the same result.
     */
    override val _description = when (data) {
        is GiftStoreData -> "dlg:locked:kiss:desc"
        is GestureStoreData -> "dlg:locked_gesture:kiss:desc"
        else -> "dlg:locked:kiss:desc"
    }

    override val _next = "mobile:vip:know"

    override val optionalAction: ((View) -> Unit)? = { popupModel.finishPopup() }

    /**
     * Stored once at construction rather than read from data on each access.
     */
    override val counterNeed: Int = data.kisses_s

    override val imageSize: Int
        get() = data.let {
            when (it) {
                is GiftStoreData -> context.resources.getDimensionPixelSize(R.dimen.gift_store_size)
                is GestureStoreData -> context.resources.getDimensionPixelSize(R.dimen.gesture_store_size)
                else -> context.resources.getDimensionPixelSize(R.dimen.gift_store_size)
            }
        }

    override val imageTopMargin: Int
        get() = data.let {
            // Gestures use lock_league_cup minus 30 dp in pixels: with a 100 px dimension and
            // density 2.0 this gives 100 - 60 = 40 px, and toInt truncates any fraction.
            if (it is GestureStoreData) {
                (context.resources.getDimensionPixelSize(R.dimen.lock_league_cup) - 30 * context.resources.displayMetrics.density).toInt()
            } else {
                // Gifts and other goods keep the interface default, the dialog_header_height
                // dimension.
                super.imageTopMargin
            }
        }

    override val nextBackground: Drawable
        get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)

    override val storeImage: String?
        get() = data.storeImage

    /**
     * Overrides the interface default, so the description has no top margin for any kiss lock.
     */
    override val descriptionTopMargin = 0
}
