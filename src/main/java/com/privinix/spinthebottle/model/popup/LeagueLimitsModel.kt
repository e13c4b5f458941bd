/*
 * Keeps the player's league limit in step with the popup and turns it into two flags for the
 * layout. While the view is prepared, changes to the league model's limit flow into `limit`, and
 * its setter tells the binding to recompute both flags.
 */
package com.privinix.spinthebottle.model.popup

import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupLeagueLimitsBinding
import com.privinix.spinthebottle.model.game.LeagueModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class LeagueLimitsModel(val bottle: Bottle) : BindingPopupViewModel<PopupLeagueLimitsBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_league_limits
    override val layoutId: Int = R.id.limits_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.LEAGUE_LIMITS

    private val ownInfo: OwnUserInfo = bottle.ownInfo
    private val leagueModel: LeagueModel = ownInfo.leagueModel
    private val leagueModelFlow: Flow<Pair<LeagueModel, Int>> = leagueModel.asFlow(BR.limit)

    /**
     * Starts from the model's current value. Only gift and kiss are notified, since they are the
     * bound values. A value of "all" makes both true, while null or any other string makes both
     * false.
     */
    var limit: String? = leagueModel.limit
        set(value) {
            field = value

            notifyPropertyChanged(BR.gift)
            notifyPropertyChanged(BR.kiss)
        }

    val gift: Boolean
        @Bindable
        get() = limit == "gift" || limit == "all"

    val kiss: Boolean
        @Bindable
        get() = limit == "kiss" || limit == "all"

    override fun onPrepareSuccess(bind: PopupLeagueLimitsBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        leagueModelFlow
            .map { it.first.limit }
            .distinctUntilChanged()
            .onEach { limit = it }
            .launchIn(viewScope)
    }
}
