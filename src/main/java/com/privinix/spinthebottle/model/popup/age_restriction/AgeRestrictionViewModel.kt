/*
 * Configures a popup that cannot be dismissed by tapping outside it or by a close button, and
 * takes its title, button text and description from bottle's text assets. The userStatus given at
 * construction fixes the description key and the right button's action once. bindModel then
 * exposes this model to the layout binding.
 */
package com.privinix.spinthebottle.model.popup.age_restriction

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.AgeRestrictionData
import com.privinix.spinthebottle.databinding.PopupAgeRestrictionBinding
import com.privinix.spinthebottle.model.popup.BasePopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel

class AgeRestrictionViewModel(
	val bottle: Bottle,
	userStatus: AgeRestrictionData.UserStatus?
) :
	BasePopupViewModel<PopupAgeRestrictionBinding>(bottle.popupModel) {

	companion object {
		const val GOOGLE_PLAY_URL = "https://play.google.com/store"
	}

	override val title: CharSequence
		get() = bottle.assets.getText("dlg:age_restriction:title")
	override val contentLayoutRes: Int
		get() = R.layout.popup_age_restriction
	override val popup: PopupModel.Popup
		get() = PopupModel.Popup.AGE_RESTRICTION
	override val popupWidthDp: Int
		get() = 300
	override val closeOnClickOutside: Boolean
		get() = false
	override val showCloseButton: Boolean = false
	override val buttonRightText: String
		get() = bottle.assets.getText("dlg:age_restriction:btn")
	/**
	 * This is assigned in init. Only an UNKNOWN status gets a listener, and any other status, null
	 * included, leaves it null.
	 */
	override val rightButtonListener: (() -> Unit)?
	val description: String = bottle.assets.getText(
		if (userStatus == AgeRestrictionData.UserStatus.UNKNOWN) {
			"dlg:age_restriction:desc4"
		} else {
			"dlg:age_restriction:desc3"
		}
	)

	init {
		rightButtonListener = if (userStatus == AgeRestrictionData.UserStatus.UNKNOWN) {
			{ bottle.intentUtils.goByUrl(GOOGLE_PLAY_URL) }
		} else null
	}

	override fun bindModel(binding: PopupAgeRestrictionBinding) {
		binding.model = this
	}
}
