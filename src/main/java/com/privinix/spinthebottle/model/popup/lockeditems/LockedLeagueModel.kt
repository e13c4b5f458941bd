/*
 * Builds the locked-item popup for goods that require reaching a league, showing a composed title
 * and no counter. The title joins a fixed "needed" phrase with the league's name, looked up by
 * data.league_s; both are resolved once at construction. The main button closes this popup and
 * then opens the league ladder, and the optional button only closes it.
 */
package com.privinix.spinthebottle.model.popup.lockeditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.model.popup.LeagueLadderModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.pickDrawable

/**
 * Lock for League gifts
 * Shows which league the player needs to reach
 */
class LockedLeagueModel(
    override val context: Context,
    override val popupModel: PopupModel,
    override val assets: Assets,
    override val utils: Utils,
    override val data: StoreGoods
) : BaseObservable(), LockedItemModel {

    /**
     * The key is built from league_s, so for league_s = 3 the text comes from the key
     * dlg:league:3.
     */
    val leagueName: String = assets.getText("dlg:league:${data.league_s}")
    /**
     * Trimmed so that the single space in title is the only separator between the two parts.
     */
    val needed: String = assets.getText("dlg:league_locked_gift:title").trim()

    /**
     * No counter is shown for this lock: the icon is null, both counts are zero and
     * counterVisibility is GONE.
     */
    override val counterIcon: ImageSpan? = null
    override val counterHas = 0
    override val counterNeed = 0
    override var counterVisibility = View.GONE

    /**
     * Left empty because title is overridden here and never reads this key.
     */
    override val _title = ""

    override val title: String
        get() = "$needed $leagueName"

    override val imageFilter = true

    override val _description = "dlg:league_locked_gift:desc"

    override val _next = "mobile:vip:know"

    override val optionalAction: ((View) -> Unit)? = { popupModel.finishPopup() }

    /**
     * The cast requires context to be a Bottle and throws ClassCastException otherwise. This popup
     * is finished before the ladder is shown.
     */
    override val nextAction: ((View) -> Unit)? = {
        popupModel.finishPopup()
        val bottle = context as Bottle
        LeagueLadderModel(
            bottle, null
        ).show(false)
    }

    override val imageSize: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.gift_store_size)

    override val nextBackground: Drawable
        get() = context.pickDrawable(R.drawable.popup_btn_blue_solid_bg)

    override val storeImage: String?
        get() = data.storeImage
}
