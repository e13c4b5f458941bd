/*
 * Welcomes the player to their current league. The title text is looked up with a key built from
 * the league number, and the description text is fixed. The help button opens the league help
 * popup, and the confirm and close buttons both close this one.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueIdleBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.Assets
import kotlinx.coroutines.CoroutineScope

class LeagueWelcomeModel(val bottle: Bottle) : BindingPopupViewModel<PopupLeagueIdleBinding>(bottle.popupModel) {
    override val layoutRes: Int
        get() = R.layout.popup_league_idle
    override val layoutId: Int
        get() = R.id.league_idle_popup
    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.LEAGUE_WELCOME

    private val ownInfo: OwnUserInfo = bottle.ownInfo
    private val assets: Assets = bottle.assets

    override fun onPrepareSuccess(bind: PopupLeagueIdleBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // The key carries the league number, so league 2 gives "dlg:league:2".
        val id = "dlg:league:${ownInfo.leagueModel.league}"
        bind.league = ownInfo.leagueModel.league
        bind.title.text = assets.getText(id)
        bind.msg.text = assets.getText("dlg:league:welcome:desc")
        bind.help.setOnClickListener { LeagueHelpModel(bottle).show() }
        bind.confirm.setOnClickListener { close() }
        bind.closeButton.setOnClickListener { close() }
        // Forces the binding to apply the league value at once.
        bind.invalidateAll()
    }
}
