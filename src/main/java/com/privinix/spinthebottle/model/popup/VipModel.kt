/*
 * Shows the VIP popup: a list of VIP store entries with two callbacks, one that starts a store
 * subscription and one that claims the VIP tokens from the server. A successful subscription or a
 * token claim finishes both the VIP and STORE popups. The constructor's data value becomes the
 * adapter's descriptionStartPage. onPrepareSuccess rebuilds the title, list, decorations and close
 * button each time it runs.
 */
package com.privinix.spinthebottle.model.popup

import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.VipStoreAdapter
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.databinding.PopupVipBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.resetDecorations

import kotlinx.coroutines.CoroutineScope

class VipModel(
    val bottle: Bottle,
    val data: Int = 0
) : BindingPopupViewModel<PopupVipBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_vip
    override val layoutId: Int = R.id.vip_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.VIP

    private val context: Bottle = bottle
    private val assets = context.assets
    private val utils = context.utils
    private val storeManager = context.storeManager
    private val ownInfo = context.ownInfo
    private val api = context.api
    private val gameModel = context.gameModel

    /**
     * Built once per model, so every prepare re-adds these same two decoration objects to the
     * list.
     */
    private val scrolledTopShadowDecoration = ScrolledTopShadowDecoration(
        utils.getColor(R.color.dialog_header_delimiter_v2)
    )
    private val bottomSpaceDecoration = BottomSpaceDecoration()

    /**
     * Returns true only for the GAME screen.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean =
        screen == NavigationModel.Screen.GAME

    fun shiftPopup() {
        popupModel.shiftPopup(this)
    }

    override fun onPrepareSuccess(bind: PopupVipBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.title.setText(assets.getText("mobile:bank:vip"))
        bind.list.layoutManager = LinearLayoutManager(context)
        // Keeps the VIP tokens from being claimed more than once per popup
        var claimed = false
        bind.list.adapter = VipStoreAdapter(
            context,
            {
                val id = it.id
                // The developer payload carries the player's own id; the callback reports success
                // or an optional error text.
                storeManager.subscribe(bind.root.context, id, DeveloperPayload(ownInfo.id)) { success, error ->
                    if (success) {
                        popupModel.finishPopup(PopupModel.Popup.VIP)
                        popupModel.finishPopup(PopupModel.Popup.STORE)
                    } else {
                        // A null error falls back to the generic server error title.
                        Toast.makeText(this.context, error ?: assets.getText("dlg:server_error:title"), Toast.LENGTH_SHORT).show()
                    }}
            },
            {
                // This check comes before the claimed flag, so a refused tap leaves the flag unset
                // and shows the toast again on each tap.
                if (!ownInfo.isTokensVipAvailable()) {
                    Toast.makeText(context, assets.getText("dlg:vip:token:toast"), Toast.LENGTH_SHORT).show()
                    return@VipStoreAdapter
                }

                if (!claimed) {
                    // The request is fire-and-forget: the popups close and the animation uses the
                    // current tokensVip value without waiting for a server reply.
                    api.send(BaseData("claim_vip_tokens"))
                    claimed = true
                    popupModel.finishPopup(PopupModel.Popup.VIP)
                    popupModel.finishPopup(PopupModel.Popup.STORE)
                    gameModel.animateIncomingTokens(ownInfo.tokensVip)
                }
            }, context.getString(R.string.google_subs),
            context.assets.getText("android:login:legal:tou"),
            context.assets.getText("android:login:legal:pp"),
            scope).apply {
            descriptionStartPage = data
        }

        with(bind.list) {
            // Existing decorations are reset before the two are added again.
            resetDecorations()
            addItemDecoration(scrolledTopShadowDecoration)
            addItemDecoration(bottomSpaceDecoration)
        }

        bind.closeButton.setOnClickListener { close() }
        // Makes the binding re-evaluate its expressions after the title and adapter have changed.
        bind.invalidateAll()
    }
}
