/*
 * Tells the player that Play purchases are unavailable and offers to add an account in system
 * settings; the texts are resolved once, at construction.
 */
package com.privinix.spinthebottle.model.popup

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.privinix.spinthebottle.utils.Assets

class GooglePlayPurchasesUnavailableViewModel(
    popupModel: PopupModel,
    assets: Assets,
    errorMessage: String? = null
) : InfoViewModel(popupModel) {
    override val title: String = assets.getText("ios:dlg:soft_error:title")
    override val description: String
    override val actionText: String
    override val action2Text = ""
    override val popup = PopupModel.Popup.GOOGLE_PLAY_PURCHASES_UNAVAILABLE

    init {
        // A non-null error message is appended on its own line after the standard text.
        description = if (errorMessage == null)
            assets.getText("android:dlg:purchases_unavailable")
        else
            assets.getText("android:dlg:purchases_unavailable") + "\n" + errorMessage
        actionText = assets.getText("dlg:floodwarn:ok")
    }

    override fun act() {
        val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
        // Only an Activity context can start the settings screen for a result; with any other
        // context nothing opens, but the popup still closes.
        bind?.root?.context?.let {
            if (it is Activity) it.startActivityForResult(intent, 2637)
        }
        close()
    }
}
