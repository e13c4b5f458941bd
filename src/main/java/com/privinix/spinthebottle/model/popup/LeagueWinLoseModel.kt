/*
 * Shows the league result popup. It ranks the own user within the league and decides promotion,
 * relegation or staying, then picks a matching localized description. Its one button can share a
 * win, sends the reward claim and a league info refresh, and then closes the popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.request.LeagueClaimRewardRequest
import com.privinix.spinthebottle.api.data.request.LeagueInfoRequest
import com.privinix.spinthebottle.databinding.PopupLeagueWinLoseBinding
import kotlinx.coroutines.CoroutineScope

class LeagueWinLoseModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupLeagueWinLoseBinding>(bottle.popupModel) {
    override val popup = PopupModel.Popup.LEAGUE_WIN_LOSE
    /**
     * Outside taps don't dismiss this popup; the goAhead handler below is what sends the claim and
     * closes it.
     */
    override val closeOnClickOutside = false
    override val layoutRes = R.layout.popup_league_win_lose
    override val layoutId = R.id.league_win_lose_popup

    private val assets = bottle.assets
    private val ownInfo = bottle.ownInfo
    private val social = bottle.social
    private val api = bottle.api

    fun shiftPopup() = popupModel.shiftPopup(this)

    override fun onPrepareSuccess(bind: PopupLeagueWinLoseBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Zero-based rank of the own user in leagueUsers, as found by isOwnId.
        val ownId = ownInfo.leagueModel.leagueUsers.indexOfFirst { ownInfo.isOwnId(it.id) }
        val league = ownInfo.leagueModel.leagueInfo

        // Ranks below standoffTop go up: with a standoffTop of 3, ranks 0 to 2 win, and a
        // standoffTop of 0 promotes nobody.
        val win = ownInfo.leagueModel.standoffTop != 0
                && ownId < ownInfo.leagueModel.standoffTop
        // Ranks past standoffBottom go down, but only when hasLosers is true: with a
        // standoffBottom of 7, rank 8 and later lose.
        val lose = ownInfo.leagueModel.hasLosers
                && ownId > ownInfo.leagueModel.standoffBottom

        // Win is tested before lose. A user who stays at or above maxLeague gets the final-league
        // text.
        val descLocaKey = when {
            win -> "dlg:league_result:desc_up"
            lose -> "dlg:league_result:desc_down"
            league.league >= ownInfo.maxLeague -> "dlg:league_result:desc_stay_final"
            else -> "dlg:league_result:desc_stay"
        }

        bind.apply {
            this.league = league.league
            this.win = win
            this.lose = lose
            descMessage = assets.getFormatString(descLocaKey, ownInfo.isMale)

            goAhead.setOnClickListener {
                if (win && share.isChecked) {
                    social.network.shareLeagueWin(league.league)
                }
                api.send(LeagueClaimRewardRequest())
                api.send(LeagueInfoRequest())
                close()
                // Removing the listener after one tap stops a second tap from sending the claim
                // and info requests again.
                goAhead.setOnClickListener(null)
            }
            executePendingBindings()
        }
    }
}
