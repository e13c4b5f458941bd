/*
 * Sets up the info popup for the refuse-slap booster by passing its Booster kind, title text and
 * description text to BoosterInfoModel.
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

class RefuseSlapBoosterInfoModel(
    context : Context,
    popupModel: PopupModel,
    gameModel: GameModel,
    assets: Assets,
    utils: Utils,
    ownInfo : OwnUserInfo,
    timeUtils: TimeUtils
) : BoosterInfoModel(
        context,
        popupModel,
        gameModel,
        assets,
        utils,
        timeUtils,
        ownInfo,
        Booster. REFUSE_SLAP,
        assets.getText("dlg:booster_info:refuse_slap:title"),
        assets.getText("dlg:booster_info:refuse_slap:desc")
) {
    /**
     * Always returns false without consulting the base check, so this popup never reports the
     * booster as usable, whatever the user's state.
     */
    override fun isUsable(): Boolean {
        return false;
    }
}
