/*
 * Supplies the text, counter and image values for a locked-item popup whose lock is a harem price.
 * The title, description and button keys are resolved into text through the shared LockedItemModel
 * getters, while the needed count comes from the goods' haremPrice_s and the count the player has
 * is passed in. The main button runs the caller's nextAction, and the optional button closes the
 * popup.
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

/**
 * Harem price lock model
 */
class LockedHaremPriceModel(
    override val context: Context,
    override val popupModel: PopupModel,
    override val assets: Assets,
    override val utils: Utils,
    override val data: StoreGoods,
    override val counterHas: Int,
    override val nextAction: (View) -> Unit
) : BaseObservable(), LockedItemModel {
    /**
     * Built once at construction, so utils must be usable when the model is created; the numeric
     * arguments go unchanged to createIconSpan.
     */
    override val counterIcon: ImageSpan = utils.createIconSpan(R.drawable.locked_price_counter_ic, 0.75f, 1f, 0f, 0f)

    override var counterVisibility = View.VISIBLE

    override val _title = "dlg:locked:harem_price:title"

    override val imageFilter = true

    override val _description = "dlg:locked:harem_price:desc"

    override val _next = "mobile:vip:know"

    override val optionalAction: ((View) -> Unit)? = { popupModel.finishPopup() }

    /**
     * A getter, so the value is read from data on each access instead of being stored at
     * construction.
     */
    override val counterNeed: Int
        get() = data.haremPrice_s

    override val imageSize: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)

    override val nextBackground: Drawable
        get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)

    override val storeImage: String?
        get() = data.storeImage
}
