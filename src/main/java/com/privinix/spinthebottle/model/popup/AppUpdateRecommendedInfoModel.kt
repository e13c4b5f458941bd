/*
 * Shows a recommended app update popup that cannot be dismissed by tapping outside and has its
 * close button hidden, leaving only the main and second actions. The main action opens the release
 * URL for one build flavor taken from server data. Closing runs the parent close before the
 * onClose callback, which does nothing by default.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.ServerData
import com.privinix.spinthebottle.utils.IntentUtils

class AppUpdateRecommendedInfoModel(
    popupModel: PopupModel,
    val serverData: ServerData,
    val resources: Resources,
    val intentUtils: IntentUtils,
    val onClose: () -> Unit = {},
) : InfoViewModel(popupModel) {

    override val closeOnClickOutside = false

    override val title: String = resources.getString(R.string.app_update_recommended_title)

    override val description: String = resources.getString(R.string.app_update_recommended_description)

    override val actionText: String = resources.getString(R.string.app_update_button)

    override val action2Text: String = resources.getString(R.string.app_update_button_skip)

    override val hasSecondAction: Boolean = true

    override val isCloseHidden: Boolean = true

    override val actionType: Int = 1

    override val popup = PopupModel.Popup.RECOMMENDED_APP_UPDATE

    override fun act() {
        val url = serverData.android.releases.getInfoByFlavor("rustore").url
        intentUtils.goByUrl(url)
    }

    override fun close() {
        super.close()
        onClose()
    }
}
