/*
 * Describes a popup item for an unlocked prize, with fixed description text and a heart-prize icon
 * drawn at 40 percent scale. The share choice starts on only when the item is shareable and social
 * posting is supported.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedPriceModel(
    override val utils: Utils,
    override val context: Context,
    override val assets: Assets,
    override val isSocialPostingSupported: Boolean,
    override val storeHeart: StoreHeartModel,
    override val _value: Int,
    override val bonusValue: Int?,
    override val images: Array<String>,
    override val onTakeUp: () -> Unit
) : BaseObservable(), UnlockedItemModel {

    override val isLocked = false

    /**
     * Unlike the kiss item, this description is plain text from assets and takes no formatting
     * arguments.
     */
    override val _description: CharSequence = assets.getText("dlg:unlocked:price:desc:v3")

    override val _icon: Int = R.drawable.ic_heart_prize
    /**
     * This is a much smaller scale than the kiss icon's 0.85, so the prize icon is drawn at well
     * under half size.
     */
    override val iconScale = .40f

    private var _willShare = false
    override var willShare: Boolean
        get() = _willShare
        set(value) { _willShare = value }

    /**
     * Sets the starting share choice once, after all properties are set; callers can still change
     * it through willShare.
     */
    init { willShare = isShareable && isSocialPostingSupported }
}
