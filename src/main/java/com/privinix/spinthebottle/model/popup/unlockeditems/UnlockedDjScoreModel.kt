/*
 * Unlocked-item popup model for a DJ score. Its asset text gets the DJ icon and the bold _value
 * inserted where "<value/>" appears, and a positive bonusValue adds hearts on take-up.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedDjScoreModel(
        val isMale: Boolean,
        override val utils: Utils,
        override val context: Context,
        override val assets: Assets,
        override val isSocialPostingSupported: Boolean,
        override val storeHeart: StoreHeartModel,
        override val _value: Int,
        override val bonusValue: Int?,
        override val images: Array<String>,
        override val onTakeUp: () -> Unit
) : UnlockedItemModel, BaseObservable() {
    override val isLocked = false

    /**
     * isMale is the only format argument here; the score itself is substituted later by the shared
     * description getter.
     */
    override val _description: CharSequence =
            assets.getFormatString("dlg:unlocked:total_kisses:desc:v2", isMale)

    override val _icon: Int = R.drawable.ui_top_icon_dj

    /**
     * The DJ icon is drawn at 0.6 of its size beside the value.
     */
    override val iconScale: Float = 0.6f

    override var willShare = isShareable && isSocialPostingSupported
}
