/*
 * Describes a locked-item popup for goods that need VIP. No counter is shown, since
 * counterVisibility is GONE and both counts are zero. The next button closes this popup and opens
 * the VIP popup. Image size and description depend on whether data is a GiftStoreData or a
 * BottleStoreData.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.VipModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.pickDrawable

class LockedVipModel(
    override val context: Context,
    override val popupModel: PopupModel,
    override val assets: Assets,
    override val utils: Utils,
    override val data: StoreGoods
) : BaseObservable(), LockedItemModel {
    override val imageFilter: Boolean = true
    override val _next: String = "mobile:vip:know"
    /**
     * Any other StoreGoods subtype gets size 0 here and an empty description below.
     */
    override val imageSize: Int
        get() = when (data) {
            is GiftStoreData -> context.resources.getDimensionPixelSize(R.dimen.gift_store_size)
            is BottleStoreData -> context.resources.getDimensionPixelSize(R.dimen.bottle_store_size)
            else -> 0
        }

    override val counterIcon: ImageSpan? = null
    override val counterHas: Int = 0
    override val _title: String = "dlg:locked:vip:title"
    override val _description: String = when (data) {
        is GiftStoreData -> "dlg:locked_gift:vip:desc"
        is BottleStoreData -> "dlg:locked_bottle:vip:desc"
        else -> ""
    }
    override val counterNeed: Int = 0
    override val storeImage: String get() = data.storeImage
    /**
     * Closes this popup before showing the VIP one. The cast requires context to be a Bottle; if
     * it is not, the click throws ClassCastException.
     */
    override val nextAction: (View) -> Unit =
        {
            popupModel.finishPopup()
            VipModel((context as Bottle)).show(false)
        }
    /**
     * Declared without a value, so the init block must assign it, and it stays GONE unless it is
     * changed later.
     */
    override var counterVisibility: Int
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }

    init {
        counterVisibility = View.GONE
    }

    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)
}
