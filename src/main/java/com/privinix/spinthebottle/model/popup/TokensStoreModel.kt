/*
 * Shows the token store popup as a grid of token products, sorted by token count with the most
 * first. A tap tries to pay for the product from the player's own funds. If that works, the popup
 * finishes and a gold-to-tokens request carrying the product price is sent. If not, the bank popup
 * is offered. Each time the view is prepared, the list gets a new adapter and its decorations are
 * replaced by the tile decoration.
 */
package com.privinix.spinthebottle.model.popup

import android.os.Build
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.TokensAdapter
import com.privinix.spinthebottle.adapter.decoration.BankTilesDecoration
import com.privinix.spinthebottle.api.data.request.Gold2TokensRequest
import com.privinix.spinthebottle.databinding.PopupTokensBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.OwnUserInfo

import kotlinx.coroutines.CoroutineScope

class TokensStoreModel(val bottle: Bottle) : BindingPopupViewModel<PopupTokensBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_tokens
    override val layoutId = R.id.tokens_popup
    override val popup = PopupModel.Popup.TOKENS_STORE
    private val ownInfo = bottle.ownInfo
    private val api = bottle.api
    private val assets = bottle.assets
    private val res = bottle.resources
    private val tokenTilesDecoration = BankTilesDecoration(bottle.resources, R.dimen.tokens_tile_radius)
    /**
     * The popup asks to be removed only when the player leaves the game screen; any other screen
     * returns false.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupTokensBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.title.setText(assets.getText("dlg:tokens_store:title"))
        bind.list.layoutManager = GridLayoutManager(bottle, res.getInteger(R.integer.bank_spans))
        // Ignore further taps once a purchase has succeeded
        var ref = false
        bind.list.adapter = TokensAdapter(assets.tokenProducts.sortedByDescending { it.tokens }) {
            if (ref) return@TokensAdapter
            if (ownInfo.payFor(it) == OwnUserInfo.PaymentStatus.PAYMENT_OK) {
                Log.d("TOKENS", "Successfully bought $it")
                ref = true
                popupModel.finishPopup()
                // The request is sent only after payFor has reported success, with the product's
                // price.
                api.send(Gold2TokensRequest(it.price))
            } else {
                Log.d("TOKENS", "No hearts for $it")
                BankPopupModel(bottle).showIfAvailable(true)
            }
        }
        // Index 0 is removed once for each decoration counted before the loop, and each removal
        // shifts the rest down, so the list ends up empty.
        repeat(bind.list.itemDecorationCount) {
            bind.list.removeItemDecorationAt(0)
        }
        // Below Android P the list is given a software layer before the tile decoration is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            bind.list.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        bind.list.addItemDecoration(tokenTilesDecoration)
        bind.closeButton.setOnClickListener { close() }
    }
}
