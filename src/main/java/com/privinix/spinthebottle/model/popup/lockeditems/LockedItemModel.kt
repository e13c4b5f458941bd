/*
 * Defines the contract that each locked-item popup model fills in for data binding. Implementers
 * give asset keys (_title, _description, _next), counter values, image settings and the two click
 * actions. The default getters turn those keys into display text through assets and derive
 * visibility flags from nullable values. Click handlers delegate to popupModel or to the action
 * lambdas, and do nothing when a lambda is null.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.Observable
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

interface LockedItemModel : Observable {
    val context: Context
    val popupModel: PopupModel
    val assets: Assets
    val utils: Utils
    val data: StoreGoods

    val counterVisibility: Int

    val counterIcon: ImageSpan?
    val counterHas: Int
    val counterNeed: Int

    val title: String
        get() = assets.getText(_title)

    /**
     * Line breaks in the asset text become spaces, so "Reach\nlevel 5" shows as the single line
     * "Reach level 5".
     */
    val description: CharSequence
        get() = assets.getText(_description).replace("\n", " ")

    val imageFilter: Boolean

    val storeImage: String?
        get() = null

    /**
     * The image is GONE, taking no layout space, whenever storeImage is null, which is the default
     * unless an implementer overrides it.
     */
    val imageVisibility: Int
        get() = if (storeImage != null) View.VISIBLE else View.GONE

    val next: String
        get() = assets.getText(_next)

    val imageSize: Int

    val imageTopMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.dialog_header_height)

    val descriptionTopMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.description_margin_top)

    val nextBackground: Drawable

    val nextAction: ((View) -> Unit)?

    val optionalAction: ((View) -> Unit)?

    val _title: String
    val _description: String
    val _next: String

    /**
     * Closes the popup whatever the lock type; the view argument is not used.
     */
    fun onClose(view: View) {
        popupModel.finishPopup()
    }

    fun onNext(view: View) {
        nextAction?.invoke(view)
    }

    fun onOptional(view: View) {
        optionalAction?.invoke(view)
    }

    /**
     * Models that set optionalAction get the optional button shown, and null hides it.
     */
    val optionalVisibility: Int
        get() = if (optionalAction != null) View.VISIBLE else View.GONE
}
