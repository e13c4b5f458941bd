/*
 * Backs the boosters popup, which lists five boosters and opens a detail dialog for any one of
 * them. One BoosterInfoItemModel is built per booster, and all five share this popup's scope. The
 * init block subscribes to the player's inventory and pushes each changed count into the matching
 * item model. It also watches leagueKiss2xUpto separately, because that value is not part of the
 * inventory. Each click handler builds a fresh booster-specific info model and shows it through
 * BoosterInfoViewModel.
 */
package com.privinix.spinthebottle.model.popup.boosters

import android.content.Context
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.databinding.PopupBoostersBinding
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.BoosterInfoViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every dependency defaults to a property of bottle, and context defaults to bottle itself, so a
 * caller normally passes only bottle.
 */
class BoostersViewModel(
    val bottle: Bottle,
    val context: Context = bottle,
    val assets: Assets = bottle.assets,
    val utils: Utils = bottle.utils,
    val gameModel: GameModel = bottle.gameModel,
    val ownInfo: OwnUserInfo = bottle.ownInfo,
    val timeUtils: TimeUtils = bottle.timeUtils,
) :
    BindingPopupViewModel<PopupBoostersBinding>(bottle.popupModel) {
    /**
     * These overrides identify the popup and its layout and view id to BindingPopupViewModel.
     */
    override val popup = PopupModel.Popup.BOOSTERS
    override val layoutRes = R.layout.popup_boosters
    override val layoutId = R.id.boosters_popup
    /**
     * The texts are fetched once, when the view model is constructed, not each time they are read.
     */
    val title = assets.getText("table:menu:boosters")
    val description = assets.getText("dlg:boosters:desc")
    val choiceSection = assets.getText("dlg:boosters:section:choice")
    val leagueSection = assets.getText("dlg:boosters:section:league")

    /**
     * These item models must be declared above the init block, because Kotlin runs property
     * initializers and init blocks in source order. If init came first, its collectors could touch
     * models that do not exist yet.
     */
    val kissFireModel = BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, Booster.KISS_FIRE)
    val refuseSlapModel = BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, Booster.REFUSE_SLAP)
    val leagueKiss2xModel = BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, Booster.LEAGUE_KISS2X)
    val leagueKissLim10Model = BoosterInfoItemModel(
        assets, ownInfo, timeUtils, scope, Booster.LEAGUE_KISS_LIM10
    )
    val league5Model = BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, Booster.LEAGUE5)

    /**
     * flowOn(Dispatchers.Default) moves only the upstream emission. onEach, and therefore the
     * writes to available, run on the dispatcher of scope, where launchIn collects.
     */
    init {
        // keys are data binding property ids of the changed inventory field
        ownInfo.inventory.asFlow().flowOn(Dispatchers.Default).onEach { (inventory, key) ->
            when (key) {
                // Unlisted keys are ignored.
                BR.kissFireBoosters -> kissFireModel.available = inventory[Booster.KISS_FIRE]
                BR.leagueKiss2xBoosters -> leagueKiss2xModel.available = inventory[Booster.LEAGUE_KISS2X]
                BR.leagueKissLim10Boosters -> leagueKissLim10Model.available = inventory[Booster.LEAGUE_KISS_LIM10]
                // Each key updates only its own model from the inventory snapshot. For example, a
                // change tagged BR.league5Boosters sets league5Model.available to
                // inventory[Booster.LEAGUE5] and leaves the other four untouched.
                BR.league5Boosters -> league5Model.available = inventory[Booster.LEAGUE5]
                BR.refuseSlapBoosters -> refuseSlapModel.available = inventory[Booster.REFUSE_SLAP]
            }
        }.launchIn(scope)

        // leagueKiss2xUpto belongs to ownInfo, not to the inventory, so it needs its own
        // subscription, and only the 2x model is notified of it.
        ownInfo.asFlow(BR.leagueKiss2xUpto).flowOn(Dispatchers.Default).onEach {
            leagueKiss2xModel.notifyUptoChange()
        }.launchIn(scope)
    }

    /**
     * A new help model is created on every call, so no state carries over between openings.
     */
    fun onHelp() {
        BoostersHelpModel(bottle).show()
    }

    /**
     * Each on* handler follows the same pattern: it creates a new booster-specific model with the
     * same dependencies and shows it through BoosterInfoViewModel with show(true).
     */
    fun onKissFire() {
        BoosterInfoViewModel(
            bottle,
            KissFireBoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
        ).show(true)
    }

    fun onLeague5() {
        BoosterInfoViewModel(
            bottle,
            League5BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
        ).show(true)
    }

    fun onLeagueKiss2x() {
        BoosterInfoViewModel(
            bottle,
            LeagueKissx2BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
        ).show(true)
    }

    fun onLeagueKissLim10() {
        BoosterInfoViewModel(
            bottle,
            LeagueKissLim10BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
        ).show(true)
    }

    fun onRefuseSlap() {
        BoosterInfoViewModel(
            bottle,
            RefuseSlapBoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
        ).show(true)
    }
}
