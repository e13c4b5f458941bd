/*
 * Shows a popup for a gesture the player has unlocked, with its store image and a localized
 * description. The image is loaded with Picasso once the view is prepared, and the popup is
 * removed when the player leaves the game screen.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.databinding.PopupGestureUnlockedBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope

class GestureUnlockedModel(
    val bottle: Bottle,
    val message: StoreGoods
) : BindingPopupViewModel<PopupGestureUnlockedBinding>(bottle.popupModel) {

    override val popup = PopupModel.Popup.GESTURE_UNLOCKED
    val assets = bottle.assets
    /**
     * Recomputed on each read: the localized name under the key "gesture:<id>" (for example
     * "gesture:7" for id 7) is inserted into the "dlg:gesture:context" format string.
     */
    val description: String
        get() = assets.getFormatString(
            "dlg:gesture:context",
            assets.getText("gesture:${message.id}")
        )

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
        screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupGestureUnlockedBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        Picasso.get()
            .load(AssetUtils.getDlgImageUrl(bottle, message.storeImage))
            .noFade()
            .into(bind.pic)
    }

    override val layoutId get() = R.id.gesture_unlocked_popup

    override val layoutRes get() = R.layout.popup_gesture_unlocked
}
