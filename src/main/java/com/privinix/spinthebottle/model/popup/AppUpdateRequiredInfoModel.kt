/*
 * Builds the popup that tells the user an app update is required. Its single button opens a
 * release URL taken from server data, and its title, description and button text come from string
 * resources.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.utils.IntentUtils

class AppUpdateRequiredInfoModel(
    popupModel: PopupModel,
    val serverData: ServerData,
    val resources: Resources,
    val intentUtils: IntentUtils,
) : InfoViewModel(popupModel) {
    override val popup: PopupModel.Popup = PopupModel.Popup.REQUIRED_APP_UPDATE
    override val actionType: Int = 1
    /**
     * Only one action is offered, so action2Text stays empty.
     */
    override var hasSecondAction = false
        private set
    override val title: String = resources.getString(R.string.app_update_required_title)
    override val description: String = resources.getString(R.string.app_update_required_description)
    override val actionText: String = resources.getString(R.string.app_update_button)
    override val action2Text: String = ""

    /**
     * Outside taps do not close this popup, and the close control is hidden, which leaves the
     * update button as the only action offered here.
     */
    override var closeOnClickOutside = false
        private set
    override val isCloseHidden: Boolean = true

    override fun act() {
        // The update is always offered through the RuStore release
        val url = with(serverData.android.releases) { getInfoByFlavor("rustore").url }
        intentUtils.goByUrl(url)
    }
}
