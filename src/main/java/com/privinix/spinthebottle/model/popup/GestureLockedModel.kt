/*
 * Shows a popup for a gesture the player cannot use yet, with its store image loaded in grayscale.
 * The binding is filled once the view is ready, and the gesture data decides between a kisses
 * branch and a VIP branch. Each branch starts a coroutine in the view scope that watches one
 * property of the player's own info and closes the popup once the requirement is met. The buttons
 * either close the popup or hand over to the VIP popup, and they stop that watcher as they do.
 */
package com.privinix.spinthebottle.model.popup

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.databinding.PopupGestureLockedBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GestureLockedModel(
    val bottle: Bottle,
    val data: GestureStoreData
) : BindingPopupViewModel<PopupGestureLockedBinding>(bottle.popupModel) {

    override val layoutRes = R.layout.popup_gesture_locked
    override val layoutId = R.id.gesture_locked_popup
    override val popup = PopupModel.Popup.GESTURE_LOCKED
    private val assets = bottle.assets
    private val ownInfo = bottle.ownInfo
    /**
     * Built once per popup and set on the picture before the image loads, so the picture is shown
     * gray.
     */
    private val grayFilter = ColorMatrixColorFilter(ColorMatrix(Utils.GRAYSCALE))

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
        screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupGestureLockedBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.gestureStoreData = data
        bind.pic.colorFilter = grayFilter
        Picasso.get()
            .load(AssetUtils.getDlgImageUrl(bottle, data.storeImage))
            .noFade()
            .into(bind.pic)

        // The kisses check comes first, so the VIP branch runs only when the gesture is available
        // by kisses; if both checks pass, only the close button gets a handler.
        if (!data.isAvailableByKisses) {
            bind.title.text = assets.getText("dlg:locked_gift:title")
            bind.description.text = assets.getText("dlg:locked_gesture:kiss:desc")
            bind.action.text = assets.getText("dlg:navigate_vip:btn")

            val job = viewScope.launch(Dispatchers.Main) {
                ownInfo.asFlow(BR.totalKisses).flowOn(Dispatchers.Default).collect {
                    // For example, with kisses_s at 100, a total of 80 just refreshes the bound
                    // views, while reaching 100 closes the popup and cancels this coroutine so it
                    // stops collecting.
                    if (ownInfo.totalKisses < data.kisses_s)
                        bind.invalidateAll()
                    else {
                        close()
                        cancel()
                    }
                }
            }
            bind.action.setOnClickListener {
                close()
                job.cancel()
            }
        } else if (!data.isAvailableByVip) {
            bind.title.text = assets.getText("dlg:locked:vip:title")
            bind.description.text = assets.getText("dlg:locked_gesture:vip:desc")
            val job = viewScope.launch(Dispatchers.Main) {
                ownInfo.asFlow(BR.vip).flowOn(Dispatchers.Default).collect {
                    if (ownInfo.isVip()) {
                        close()
                        cancel()
                    }
                }
            }
            bind.ok.setOnClickListener {
                close()
                job.cancel()
            }
            bind.know.setOnClickListener {
                // Switches to the VIP popup instead of closing this one, and stops the VIP
                // watcher.
                VipModel(bottle).shiftPopup()
                job.cancel()
            }
        }

        bind.closeButton.setOnClickListener { close() }
        bind.invalidateAll()
    }
}
