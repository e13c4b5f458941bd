/*
 * Click handlers that take the tapped View and act on the shared Bottle. Most of them open a popup
 * model. One switches the shown content, and one either shows a wait hint or asks the server for
 * friends' games in a background launch. Which popup opens depends on Bottle state at the moment
 * of the tap.
 */
package com.privinix.spinthebottle.model

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.request.GetFriendsGamesRequest
import com.privinix.spinthebottle.loader.launchIO
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.LeagueIdleModel
import com.privinix.spinthebottle.model.popup.LeagueInfoModel
import com.privinix.spinthebottle.model.popup.LeagueWelcomeModel
import com.privinix.spinthebottle.model.popup.MiscellaneousModel
import com.privinix.spinthebottle.model.popup.SettingsModel
import com.privinix.spinthebottle.model.popup.WelcomeViewModel
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassViewModel
import com.privinix.spinthebottle.social.network.NoneNetwork
import com.privinix.spinthebottle.utils.safeToastContext

class Clicker(val bottle: Bottle) {

    fun onBottlePass(view: View) {
        bottle.ownInfo.run {
            // Nothing happens when the bottle pass is not both active and ready.
            if (bottlePassModel.isActiveAndReady()) BottlePassViewModel(bottle).show()
        }
    }

    fun onChangeBottle(view: View) {
        bottle.contentModel.content = ContentModel.Content.BOTTLES
    }

    fun onChangeTable(view: View) {
        bottle.gameModel.changeTableTimeout.get().let {
            // A positive timeout means switching is not allowed yet. The remaining value is
            // formatted into the hint, and the method returns before any request is sent. For
            // example, a timeout of 5 shows the waiting hint with 5 filled in.
            if (it > 0) {
                val toastContext = view.safeToastContext
                val text = bottle.assets.getFormatString("hint:change_room:waiting", it)
                val toast = Toast.makeText(toastContext, text, Toast.LENGTH_SHORT)
                val isPortrait = view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                // In portrait the toast is moved to the top center. Other orientations keep the
                // default toast position.
                if (isPortrait) toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 0)
                toast.show()
                return
            }
        }
        launchIO {
            bottle.social.network.run {
                // With no social network connected there are no friend ids, so no request is sent.
                if (this is NoneNetwork) return@launchIO
                val ids = this.getFriendsIds()
                bottle.api.send(GetFriendsGamesRequest(ids))
            }
        }
    }

    fun onHeartClick(view: View) {
        val hasWelcomeBonus = bottle.bankModel.welcomeBonusTimeLeft > 0
        // A missing welcome product or product id counts as false, which sends the tap to the bank
        // popup.
        val hasWelcomeProduct = bottle.storeManager.assetsHelper.welcomeProduct?.id?.let { bottle.storeManager.hasProduct(it) }
            ?: false
        // The welcome popup is chosen only when both hold. A bonus time of 0, or a product the
        // store lacks, opens the bank instead.
        if (hasWelcomeBonus && hasWelcomeProduct) WelcomeViewModel(bottle).showIfAvailable(false)
        else BankPopupModel(bottle).showIfAvailable(false)
    }

    fun onLeague(view: View) {
        val model = bottle.ownInfo.leagueModel
        // RUNNING and FINISHED share the info popup. Any state not listed falls through to a short
        // "undefined" toast.
        when (model.leagueState) {
            LeagueState.IDLE -> LeagueIdleModel(bottle).show(false)
            LeagueState.WELCOME -> LeagueWelcomeModel(bottle).show(false)
            LeagueState.RUNNING, LeagueState.FINISHED -> LeagueInfoModel(bottle).show(false)
            else -> Toast.makeText(view.safeToastContext, bottle.assets.getText("dlg:league:undefined"), Toast.LENGTH_SHORT).show()
        }
    }

    fun onMiscellaneous(view: View) {
        MiscellaneousModel(bottle).show(false)
    }

    fun onSettings(view: View) {
        SettingsModel(bottle).show(false)
    }
}
