/*
 * Popup that asks whether to report a user's profile photo. Both buttons finish the popup. Report
 * first sends a request carrying the profile owner's user id, while cancel sends nothing. The
 * popup does not close on an outside click, and it is dropped when leaving the game screen.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.request.ReportPhotoRequest
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.databinding.PopupReportPhotoBinding
import com.privinix.spinthebottle.model.NavigationModel
import kotlinx.coroutines.CoroutineScope

class ReportPhotoModel internal constructor(bottle: Bottle,
                                            private val profileMessage: ProfileMessage) :
        BindingPopupViewModel<PopupReportPhotoBinding>(bottle.popupModel) {
    override val layoutRes = R.layout.popup_report_photo
    override val layoutId = R.id.report_photo_popup
    override val popup = PopupModel.Popup.REPORT_PHOTO
    override val closeOnClickOutside = false

    private val api = bottle.api

    fun shiftPopup() {
        // Hands this popup to the popup model's shiftPopup.
        popupModel.shiftPopup(this)
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupReportPhotoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.report.setOnClickListener {
            // The request carries only the id of the user whose profile is shown.
            api.send(ReportPhotoRequest(profileMessage.user_id))
            popupModel.finishPopup()
        }
        bind.cancel.setOnClickListener { popupModel.finishPopup() }
        // Refreshes the layout after the click handlers are attached.
        bind.invalidateAll()
    }

}
