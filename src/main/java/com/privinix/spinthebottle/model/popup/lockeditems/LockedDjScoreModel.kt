/*
 * Backs the locked-item popup for goods gated by a DJ score, setting the caller's current score
 * (counterHas) against the threshold stored on the StoreGoods entry. The title, description and
 * button keys are fixed here, and only the score and the next-button handler come from the caller.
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

class LockedDjScoreModel(
        override val context: Context,
        override val popupModel: PopupModel,
        override val assets: Assets,
        override val utils: Utils,
        override val data: StoreGoods,
        override val counterHas: Int,
        override val nextAction: (View) -> Unit
) : BaseObservable(), LockedItemModel {

    override var counterVisibility = View.VISIBLE

    override val storeImage: String get() = data.storeImage
    override val imageFilter: Boolean get() = true
    override val imageSize: Int get() = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)

    override val _title: String get() = "dlg:locked_gift:title:music"
    override val _description: String get() = "dlg:locked:music:desc"
    override val _next: String get() = "mobile:vip:know"
    /**
     * This is a getter, so it reads data on every access and follows the current StoreGoods value.
     * For example, a dj_score_s of 500 gives counterNeed 500 next to a counterHas of, say, 120.
     */
    override val counterNeed: Int get() = data.dj_score_s
    /**
     * The span is built once when the model is constructed and reused after that, unlike
     * LockedFriendsModel, which builds a new span on each read.
     */
    override val counterIcon: ImageSpan = utils.createIconSpan(R.drawable.ui_top_icon_dj, 0.7f, 1.0f, 0.0f, 0.0f)
    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }
}
