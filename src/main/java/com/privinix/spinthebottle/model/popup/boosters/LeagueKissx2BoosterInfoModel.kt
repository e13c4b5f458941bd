/*
 * Builds the booster-info popup state for the league double-kiss booster on top of
 * BoosterInfoModel. Usability, the button label, the failure toast and the info text all read
 * league state from ownInfo, and compare the booster's expiry time with timeUtils.time. The
 * booster counts as active while that expiry is at or after the current time. It cannot be
 * activated when the league limit is "kiss" or "all".
 */
package com.privinix.spinthebottle.model.popup.boosters

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.safeToastContext

class LeagueKissx2BoosterInfoModel(
    context : Context,
    popupModel: PopupModel,
    gameModel: GameModel,
    assets: Assets,
    utils: Utils,
    ownInfo : OwnUserInfo,
    timeUtils: TimeUtils
)
    : BoosterInfoModel(
        context,
        popupModel,
        gameModel,
        assets,
        utils,
        timeUtils,
        ownInfo,
        Booster.LEAGUE_KISS2X,
        assets.getText("dlg:booster_info:league_kiss2x:title"),
        assets.getText("dlg:booster_info:league_kiss2x:desc")
    ) {

    /**
     * True when the league reports a kiss limit or a full limit. Either value blocks activation
     * and swaps the info text for a coloured warning.
     */
    private val kissLimReached: Boolean
        get() = ownInfo.leagueModel.limit == "kiss" || ownInfo.leagueModel.limit == "all"

    override val isActiveVisible: Boolean
        get() = ownInfo.leagueModel.leagueState == LeagueState.RUNNING

    /**
     * Expiry time of the double-kiss effect; any value not later than timeUtils.time means it is
     * not active. Other booster kinds yield 0, which always reads as expired.
     */
    private val upto: Long
        get() = when (booster) {
            Booster.LEAGUE_KISS2X -> ownInfo.leagueKiss2xUpto
            else -> 0
        }

    /**
     * Usable only when the base check passes, no limit is reached and the booster is not already
     * running. For example, upto 100 at time 90 makes it unusable.
     */
    override fun isUsable(): Boolean {
        return super.isUsable() && !kissLimReached && upto < timeUtils.time
    }

    /**
     * Uses the same comparison as onActivateFail, so the button reads "activated" exactly when a
     * failed tap would show the already-activated toast.
     */
    override val activateText: String
        get() = assets.getText(if (upto >= timeUtils.time) "dlg:booster_info:activated:btn" else "dlg:booster_info:activate:btn")!!

    /**
     * The already-active toast takes priority over the limit toast. Only when neither applies does
     * the base class handle the failure.
     */
    override fun onActivateFail(view: View) {
        val activated = upto >= timeUtils.time
        if (activated || kissLimReached) {
            if (activated) {
                Toast.makeText(
                    view.safeToastContext,
                    assets.getFormatString(
                        "dlg:booster_info:activated:toast",
                        boosterName
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (kissLimReached) {
                Toast.makeText(
                    view.safeToastContext,
                    assets.getFormatString(
                        "dlg:booster_info:unactivatalbe:toast",
                        boosterName
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            super.onActivateFail(view)
        }
    }

    /**
     * Outside a running league a fixed not-in-leagues text is shown. Inside one, a reached limit
     * gives the whole text a colour span. Otherwise the remaining kisses go into
     * buildTextWithIcon, for example kissesLim 50 minus kissesScore 32 gives 18.
     */
    override val info: CharSequence
        get() = if (ownInfo.leagueModel.leagueState != LeagueState.RUNNING) assets.getText("dlg:booster_info:not_in_leagues:info") else {
            if (kissLimReached) {
                val text =
                    SpannableString(assets.getText("dlg:booster_info:league_lim_reached:info"))
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#cd5858")),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text
            } else
            buildTextWithIcon(
                assets.getText("dlg:booster_info:league_kiss2x:info"),
                ownInfo.leagueModel.kissesLim - ownInfo.leagueModel.kissesScore
            )
        }
}
