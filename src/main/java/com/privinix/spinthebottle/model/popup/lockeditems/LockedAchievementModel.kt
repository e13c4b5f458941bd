/*
 * Backs a locked-item popup for an achievement reward, filling the LockedItemModel members from a
 * StoreGoods entry, a description and a next-button handler supplied by the caller. It tracks no
 * progress, so the counter members return zero or null and the counter starts hidden.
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

class LockedAchievementModel(
        override val context: Context,
        override val popupModel: PopupModel,
        override val assets: Assets,
        override val utils: Utils,
        override val data: StoreGoods,
        override val description: CharSequence,
        override val nextAction: (View) -> Unit
) : BaseObservable(), LockedItemModel {

    override val counterHas: Int get() = 0
    override val counterNeed: Int get() = 0
    override val counterIcon: ImageSpan? get() = null

    /**
     * Declared as var, so a holder can change it after construction. It starts as GONE because
     * this popup has no counter values to show.
     */
    override var counterVisibility = View.GONE

    override val storeImage: String get() = data.storeImage
    override val imageFilter: Boolean get() = true
    override val imageSize: Int get() = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)

    override val _title: String get() = "dlg:locked:achievement:title"
    override val _description: String get() = ""
    override val _next: String get() = "mobile:vip:know"
    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)
    /**
     * The secondary action only dismisses the popup through popupModel, while the primary button
     * runs the caller's nextAction.
     */
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }
}
