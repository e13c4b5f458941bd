/*
 * Unlocked-item popup model for the harem price. It uses the most-expensive icon at 0.75 scale
 * with the value at the "<value/>" marker.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedHaremPriceModel(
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
    override val _description: CharSequence =
            assets.getText("dlg:unlocked:harem_price:desc:v2")

    override val _icon: Int = R.drawable.ic_top_most_expensive

    override val iconScale: Float = 0.75f

    /**
     * Unlike the achievement, DJ score and gesture models, this one reports itself as locked.
     */
    override val isLocked = true

    override var willShare = isShareable && isSocialPostingSupported
}
