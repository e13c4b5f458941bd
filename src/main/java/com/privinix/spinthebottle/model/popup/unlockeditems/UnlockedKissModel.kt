/*
 * Describes a popup item for unlocked kisses, with description text looked up with the male flag,
 * a small kiss icon at reduced scale, and a share choice. The choice starts on only when
 * isShareable and social posting support both hold.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedKissModel(
    override val utils: Utils,
    override val context: Context,
    override val assets: Assets,
    override val isSocialPostingSupported: Boolean,
    override val storeHeart: StoreHeartModel,
    override val _value: Int,
    override val bonusValue: Int?,
    override val images: Array<String>,
    val male: Boolean,
    override val onTakeUp: () -> Unit
) : BaseObservable(), UnlockedItemModel {
    override val isLocked = false
    /**
     * The male flag goes to the format lookup along with the key, so the same key can give
     * gender-specific text.
     */
    override val _description: CharSequence =
        assets.getFormatString("dlg:unlocked:total_kisses:desc:v2", male)

    override val _icon: Int = R.drawable.ic_kiss_small
    override val iconScale: Float = 0.85f

    private var _willShare = false
    override var willShare: Boolean
        get() = _willShare
        set(value) { _willShare = value }

    /**
     * Runs after the property initializers above, so every value isShareable may read is already
     * set; later changes go through the willShare setter.
     */
    init { willShare = isShareable && isSocialPostingSupported }
}
