/*
 * Describes the league5 booster for the info dialog and adds an activate button label. Both the
 * info text and the active marker depend on whether the player's league is running.
 */
package com.privinix.spinthebottle.model.popup.boosters

import android.content.Context
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils

class League5BoosterInfoModel(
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
        Booster.LEAGUE5,
        assets.getText("dlg:booster_info:league5:title"),
        assets.getText("dlg:booster_info:league5:desc"),
        assets.getText("dlg:booster_info:activate:btn"),
    ) {
    /**
     * The text is recomputed on every read, so it follows league changes. When the league is not
     * RUNNING, a generic not-in-leagues text replaces the score text. Otherwise the league5 info
     * text is combined with the current score through buildTextWithIcon.
     */
    override val info: CharSequence
        get() {
            return if (ownInfo.leagueModel.leagueState != LeagueState.RUNNING) {
                assets.getText("dlg:booster_info:not_in_leagues:info")
            } else {
                assets.getText("dlg:booster_info:league5:info")
                    .buildTextWithIcon(ownInfo.leagueModel.score)
            }
        }
    /**
     * This uses the same RUNNING check as info, so the active marker and the score text appear
     * together.
     */
    override val isActiveVisible: Boolean
        get() = ownInfo.leagueModel.leagueState == LeagueState.RUNNING
}
