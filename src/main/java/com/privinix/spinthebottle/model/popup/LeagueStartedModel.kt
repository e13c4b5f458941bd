/*
 * Announces that a league has started, using the player's league model, and its button moves on to
 * the league info popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueStartedBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import kotlinx.coroutines.CoroutineScope

class LeagueStartedModel(val bottle: Bottle) : BindingPopupViewModel<PopupLeagueStartedBinding>(bottle.popupModel) {
    /**
     * Tapping outside does not dismiss this popup.
     */
    override val closeOnClickOutside: Boolean
        get() = false

    override val layoutRes: Int
        get() = R.layout.popup_league_started
    override val layoutId: Int
        get() = R.id.league_started_popup

    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.LEAGUE_STARTED

    private val ownInfo: OwnUserInfo = bottle.ownInfo

    override fun onPrepareSuccess(bind: PopupLeagueStartedBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.league = ownInfo.leagueModel
        bind.toLeague.setOnClickListener { LeagueInfoModel(bottle).shiftPopup() }
        // Rebinds at once so the league just assigned is drawn.
        bind.invalidateAll()
    }
}
