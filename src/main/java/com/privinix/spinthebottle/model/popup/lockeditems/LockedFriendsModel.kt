/*
 * Backs the locked-item popup for goods unlocked by inviting friends, setting the caller's
 * counterHas against the friends_s requirement on the StoreGoods entry. It differs from the
 * sibling models in its invite-button label key and in using a green rather than a blue button
 * background. Dismissal still goes through popupModel.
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

class LockedFriendsModel(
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

    override val _title: String get() = "dlg:locked_gift_friends:title"
    override val _description: String get() = "dlg:locked_gift_friends:content1"
    override val _next: String get() = "dlg:locked_gift_friends:btn_invite"
    /**
     * This is a getter, so a changed friends_s on data shows up on the next read.
     */
    override val counterNeed: Int get() = data.friends_s
    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_green_solid_bg)
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }
    /**
     * This is a getter, so each read calls utils.createIconSpan again and returns a fresh span
     * rather than a cached one.
     */
    override val counterIcon: ImageSpan
        get() = utils.createIconSpan(R.drawable.friends_counter_ic, 1.0f, 1.0f, 0.0f, 0.0f)
}
