/*
 * Shows a booster info popup. After the base binding step, it sets the BoosterInfoModel on the
 * binding, disables the booster picture background and makes the close button call close, which
 * finishes the popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupBoosterInfoBinding
import com.privinix.spinthebottle.model.popup.boosters.BoosterInfoModel

import kotlinx.coroutines.CoroutineScope

class BoosterInfoViewModel(bottle: Bottle, val data: BoosterInfoModel) :
    BindingPopupViewModel<PopupBoosterInfoBinding>(bottle.popupModel) {
    override val layoutRes = R.layout.popup_booster_info
    override val layoutId = R.id.booster_info_popup
    override val popup = PopupModel.Popup.BOOSTER_INFO

    override fun onPrepareSuccess(bind: PopupBoosterInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.boosterInfoModel = data

        // Turned off so the picture background is in its disabled state within this popup.
        bind.booster.picBackground.isEnabled = false

        bind.closeButton.setOnClickListener { close() }
        bind.invalidateAll()
    }
}
