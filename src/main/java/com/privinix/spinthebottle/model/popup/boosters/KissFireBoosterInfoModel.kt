/*
 * Describes the kiss-fire booster for the shared info dialog. It supplies only a title and
 * description, with no button text, and reports itself as never usable.
 */
package com.privinix.spinthebottle.model.popup.boosters

import android.content.Context
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils

class KissFireBoosterInfoModel(
    context: Context,
    popupModel: PopupModel,
    gameModel: GameModel,
    assets: Assets,
    utils: Utils,
    ownInfo: OwnUserInfo,
    timeUtils: TimeUtils,
) :
    BoosterInfoModel(
        context,
        popupModel,
        gameModel,
        assets,
        utils,
        timeUtils,
        ownInfo,
        Booster.KISS_FIRE,
        assets.getText("dlg:booster_info:kiss_fire:title"),
        assets.getText("dlg:booster_info:kiss_fire:desc")
    ) {
    /**
     * This returns false whatever the inventory or league state, unlike the league models, which
     * keep the base behaviour.
     */
    override fun isUsable() = false
}
