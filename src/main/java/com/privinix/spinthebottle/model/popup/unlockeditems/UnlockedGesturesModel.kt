/*
 * Unlocked-item popup model for gestures. It shows a plain asset text with the token icon and the
 * bold _value placed at its "<value/>" marker.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedGesturesModel(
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

    override val _description: CharSequence =
            assets.getText("dlg:unlocked:gestures:desc:v2")

    override val _icon: Int = R.drawable.ic_token

    /**
     * The token icon is drawn at 0.8 of its size in the description.
     */
    override val iconScale: Float = 0.8f

    /**
     * Sharing starts on only when shareable media exists and posting is supported.
     */
    override var willShare = isShareable && isSocialPostingSupported
}
