/*
 * Backs the locked-item popup for a gesture, setting the caller's counterHas against the
 * gestures_s requirement. Unlike its sibling models, it builds its own description by looking up
 * the _description key through assets and parsing the result as HTML. The description, image size,
 * counterNeed and icon are captured once at construction, so they keep the values that held at
 * that moment.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.pickDrawable

class LockedGestureModel(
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
    override val imageSize: Int = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)

    override val _title: String get() = "dlg:locked:gesture:title"
    override val _description: String get() = "dlg:locked:gesture:desc"
    /**
     * This initializer works because _description is a getter rather than a backing field that
     * might still be unset during construction. The assets object must already hold the text when
     * the model is created.
     */
    override val description: CharSequence = HtmlCompat.fromHtml(assets.getText(_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
    override val descriptionTopMargin: Int get() = 0
    override val _next: String get() = "mobile:vip:know"
    override val counterNeed: Int = data.gestures_s
    override val counterIcon: ImageSpan = utils.createIconSpan(R.drawable.ic_token, 0.8f, 1.0f, 0.0f, 0.0f)
    override val nextBackground: Drawable get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)
    override val optionalAction: (View) -> Unit = { popupModel.finishPopup() }
}
