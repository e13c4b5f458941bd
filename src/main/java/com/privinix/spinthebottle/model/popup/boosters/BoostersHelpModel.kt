/*
 * Minimal popup view model for the boosters help screen; it names only the popup kind, layout
 * resource and root view id, and takes its popup model from the given Bottle.
 */
package com.privinix.spinthebottle.model.popup.boosters

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupBoostersHelpBinding
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel

class BoostersHelpModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupBoostersHelpBinding>(bottle.popupModel) {

    override val popup = PopupModel.Popup.BOOSTERS_HELP

    override val layoutRes = R.layout.popup_boosters_help

    override val layoutId = R.id.boosters_help_popup
}
