/*
 * Describes the league kiss-limit booster for the info dialog, with an activate button label. Its
 * info and active marker switch on the same league-running check as League5BoosterInfoModel.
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

class LeagueKissLim10BoosterInfoModel(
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
        Booster.LEAGUE_KISS_LIM10,
        assets.getText("dlg:booster_info:league_kiss_lim10:title"),
        assets.getText("dlg:booster_info:league_kiss_lim10:desc"),
        assets.getText("dlg:booster_info:activate:btn")
    ) {
    /**
     * This is evaluated on every read. When the league is not RUNNING, it shows the shared
     * not-in-leagues text. Otherwise it combines the booster's info text with
     * leagueModel.kissesLim through buildTextWithIcon, so the displayed limit is the current one.
     */
    override val info: CharSequence
        get() {
            return if (ownInfo.leagueModel.leagueState != LeagueState.RUNNING) {
                assets.getText("dlg:booster_info:not_in_leagues:info")
            } else {
                assets.getText("dlg:booster_info:league_kiss_lim10:info")
                    .buildTextWithIcon(ownInfo.leagueModel.kissesLim)
            }
        }
    /**
     * This is visible only while the league is RUNNING, matching the branch of info that shows
     * kissesLim.
     */
    override val isActiveVisible: Boolean
        get() = ownInfo.leagueModel.leagueState == LeagueState.RUNNING
}
