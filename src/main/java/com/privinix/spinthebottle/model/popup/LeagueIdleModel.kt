/*
 * Shows a popup about the player's current league: after the binding is prepared, the message is
 * chosen by league, the title is set, and the help, confirm and close buttons are wired.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueIdleBinding
import kotlinx.coroutines.CoroutineScope

class LeagueIdleModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupLeagueIdleBinding>(bottle.popupModel) {
    override val layoutId: Int
        get() = R.id.league_idle_popup

    override val layoutRes: Int
        get() = R.layout.popup_league_idle

    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.LEAGUE_IDLE

    private val ownInfo = bottle.ownInfo
    private val assets = bottle.assets

    override fun onPrepareSuccess(bind: PopupLeagueIdleBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // The league's string form is appended to a fixed prefix, so each league has its own
        // message key.
        val key = "dlg:league:${ownInfo.leagueModel.league}"
        with(bind) {
            league = ownInfo.leagueModel.league
            title.text = assets.getText("dlg:league:idle:title")
            msg.text = assets.getText(key)
            // Each click builds a new LeagueHelpModel and shows it as a separate popup.
            help.setOnClickListener { LeagueHelpModel(bottle).show() }
            // Confirm and close both just close this popup.
            confirm.setOnClickListener { close() }
            closeButton.setOnClickListener { close() }
            invalidateAll()
        }
    }

}
