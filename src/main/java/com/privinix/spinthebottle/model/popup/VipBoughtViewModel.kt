/*
 * Declares the VIP-purchased popup for the shared binding popup base, which gets its layout, view
 * id and popup type here. removeOnLeavingScreen answers true only for the GAME screen; every other
 * screen gets false.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupVipBoughtBinding
import com.privinix.spinthebottle.model.NavigationModel

internal class VipBoughtViewModel(bottle: Bottle) :
    BindingPopupViewModel<PopupVipBoughtBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_vip_bought
    override val layoutId = R.id.vip_bought_popup
    override val popup = PopupModel.Popup.VIP_BOUGHT

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME
}
