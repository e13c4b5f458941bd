/*
 * Offers the welcome bank product beside the cheapest regular bank product, each shown as a heart
 * icon, a gold amount and the store price. Buying starts a store purchase, then closes the popup
 * at once and reports welcome_yes. Rejecting reports welcome_no, drops WELCOME and STORE and
 * offers the bank popup instead. While the popup is prepared, it mirrors the bank model's
 * welcome-bonus countdown and closes when the countdown reaches zero.
 */
package com.privinix.spinthebottle.model.popup

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.databinding.Bindable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.api.data.response.ClientEventMessage
import com.privinix.spinthebottle.databinding.PopupWelcomeBinding
import com.privinix.spinthebottle.model.NavigationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WelcomeViewModel(
    val bottle: Bottle
) : BindingPopupViewModel<PopupWelcomeBinding>(bottle.popupModel) {

    override val popup: PopupModel.Popup = PopupModel.Popup.WELCOME

    override val layoutRes: Int = R.layout.popup_welcome
    override val layoutId: Int = R.id.welcome_popup

    private val assets = bottle.assets
    private val api = bottle.api
    private val storeManager = bottle.storeManager
    private val bankModel = bottle.bankModel
    private val ownInfo = bottle.ownInfo
    private val utils = bottle.utils

    /**
     * Written only by this class from the bank model's countdown; each set notifies
     * BR.welcomeBonusTimeLeft so the layout redraws.
     */
    @get:Bindable
    var welcomeBonusTimeLeft = 0L
        private set(value) {
            field = value
            notifyPropertyChanged(BR.welcomeBonusTimeLeft)
        }

    /**
     * The leading space is a placeholder for the icon. For gold 500 the text is " 500 = " plus the
     * store's price string, with hair spaces (U+200A) around "=".
     */
    private fun priceSpan(product: AssetsData.Product, @DrawableRes iconRes: Int): CharSequence {
        val priceText = SpannableStringBuilder()
            .append(" ").append("${product.gold}")
            .append("\u200A=\u200A")
            .append(storeManager.getProductPrice(product.id))
        // The span covers only index 0, which is the placeholder space; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside it.
        priceText.setSpan(
            utils.createIconSpan(
                iconRes, 1.0f, 0.0f, 0.0f, bottle.resources.getDimension(R.dimen.price_heart_padding)
            ),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return priceText
    }

    /**
     * Closing this popup also drops any STORE popup.
     */
    override fun close() {
        super.close()
        popupModel.dropPopups(PopupModel.Popup.STORE)
    }

    override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean =
        screen == NavigationModel.Screen.GAME

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean =
        screen == NavigationModel.Screen.GAME

    val regularProduct: AssetsData.Product?
        get() = storeManager.assetsHelper.bankProducts.minByOrNull { it.gold }

    val regularPrice: CharSequence?
        get() = regularProduct?.let { priceSpan(it, R.drawable.ic_inactive_heart) }

    val welcomeProduct: AssetsData.Product?
        get() = storeManager.assetsHelper.welcomeProduct

    val welcomePrice: CharSequence?
        get() = welcomeProduct?.let { priceSpan(it, R.drawable.ic_bonus_heart) }

    fun handlePurchase(view: View) {
        val context = view.context
        // Without a welcome product or id nothing happens, and no event is sent.
        welcomeProduct?.id?.let { id ->
            storeManager.purchase(context, id, DeveloperPayload(ownInfo.id)) { success, error ->
                if (success) {
                    popupModel.dropPopups(PopupModel.Popup.STORE)
                } else {
                   Toast.makeText(bottle, error ?: assets.getText("dlg:server_error:title"), Toast.LENGTH_SHORT).show()
                }
            }
            // Runs right after the purchase starts, without waiting for the callback, so a failure
            // toast appears after the popup has gone and uses bottle as its context.
            close()
            api.send(ClientEventMessage("welcome_yes"))
        }
    }

    fun handleReject() {
        api.send(ClientEventMessage("welcome_no"))
        popupModel.dropPopups(PopupModel.Popup.WELCOME, PopupModel.Popup.STORE)
        // The bank popup is offered without forcing.
        BankPopupModel(bottle).showIfAvailable(false)
    }

    fun showIfAvailable(force: Boolean) {
        welcomeProduct?.id?.let {
            // The popup is shown only if the store manager has the welcome product; force is
            // passed through to show.
            if (storeManager.hasProduct(it)) show(force)
        }
    }

    override fun onPrepareSuccess(bind: PopupWelcomeBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // The current value is set first so the binding has a value before the flow emits.
        welcomeBonusTimeLeft = bankModel.welcomeBonusTimeLeft
        bankModel.welcomeBonusTimeLeftFlow.onEach {
            welcomeBonusTimeLeft = it
            // A countdown of zero or below closes the popup; collection stops with viewScope.
            if (it <= 0) close()
        }.launchIn(viewScope)
        // Sent on every prepare, so each display of the dialog is reported.
        api.send(ClientEventMessage("welcome_dialog"))
    }
}
