/*
 * Holds observable binding state for a bonus view: text and heart count start blank, while the
 * heart cap and claimed flag come from the given bottle pass chest.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.notifiable
import kotlinx.coroutines.CoroutineScope

class BottlePassBonusModel(
    scope: CoroutineScope,
    ownUserInfo: OwnUserInfo,
    bottlePassData: BottlePassModel,
) : BaseObservable() {

    /**
     * Starts empty and stays so until a caller assigns it.
     */
    var bonusText: String by notifiable("", BR.bonusText)

    var bonusHearts: Int by notifiable(0, BR.bonusHearts)

    /**
     * Copied once at construction, so later changes to the chest's gold_max are not seen here.
     */
    val maxBonusHearts: Int = bottlePassData.chest.gold_max

    /**
     * Only the starting value comes from the chest; afterwards it changes independently of it.
     */
    var isBonusClaimed: Boolean by notifiable(bottlePassData.chest.claimed, BR.bonusClaimed)
}
