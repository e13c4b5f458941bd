/*
 * Supplies the data for a locked-item popup that shows a price counter, with a heart icon span
 * next to the amount the player has (counterHas) and the amount needed (data.price_s). The _title,
 * _description and _next values are string keys of the same form that other models pass to
 * assets.getText. The next button runs the nextAction the caller supplies, and the optional button
 * only closes the popup.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.pickDrawable

class LockedPriceModel(
    override val context: Context,
    override val popupModel: PopupModel,
    override val assets: Assets,
    override val utils: Utils,
    override val data: StoreGoods,
    override val counterHas: Int,
    override val nextAction: (View) -> Unit
) : BaseObservable(), LockedItemModel {
    override val _title = "dlg:locked:price:title"
    override val imageFilter = true
    override val _description = "dlg:locked:price:desc"
    override val _next = "mobile:vip:know"
    /**
     * This is a getter, so the dimension here and the drawable below are read from resources again
     * on each access instead of being cached.
     */
    override val imageSize: Int get() = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)
    override val storeImage: String get() = data.storeImage
    override val counterIcon: ImageSpan =
        utils.createIconSpan(R.drawable.ic_heart_prize, 0.5f, 1f, 0f, 0f)
    override val counterNeed: Int get() = data.price_s
    /**
     * Closing the popup is the optional button's only effect, while the main button does whatever
     * nextAction the caller passed in.
     */
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }

    override var counterVisibility = View.VISIBLE

    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)
}
