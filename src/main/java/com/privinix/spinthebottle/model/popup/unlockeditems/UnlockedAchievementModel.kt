/*
 * Unlocked-item popup model for an earned achievement. It has no icon, value or bonus, so the
 * shared description shows only the formatted text and the button gets no bonus part.
 */
package com.privinix.spinthebottle.model.popup.unlockeditems

import android.content.Context

import androidx.core.text.HtmlCompat
import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class UnlockedAchievementModel(
        override val utils: Utils,
        override val context: Context,
        override val assets: Assets,
        override val isSocialPostingSupported: Boolean,
        override val storeHeart: StoreHeartModel,
        override val images: Array<String>,
        achvName: String,
        override val onTakeUp: () -> Unit
) : UnlockedItemModel, BaseObservable() {
    override val _icon: Int? = null

    override val _value: Int? = null

    override val bonusValue: Int? = null

    override val isLocked = false

    /**
     * The achievement name is formatted into an asset string, which is then parsed as HTML in
     * compact mode, so the text can carry styling spans.
     */
    override val _description: CharSequence =
            HtmlCompat.fromHtml(
                    assets.getFormatString("dlg:unlocked:achievement:desc", achvName),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
            )

    override val iconScale: Float = 1f

    /**
     * Sharing starts on only if some image has shareable media and posting is supported; it is a
     * var so it can be toggled afterwards.
     */
    override var willShare = isShareable && isSocialPostingSupported
}
