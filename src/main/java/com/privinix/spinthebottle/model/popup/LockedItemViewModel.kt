/*
 * Shows a locked item popup by handing the given LockedItemModel to its data binding.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupItemLockedBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.lockeditems.LockedItemModel
import kotlinx.coroutines.CoroutineScope

class LockedItemViewModel(bottle: Bottle, val data: LockedItemModel) :
    BindingPopupViewModel<PopupItemLockedBinding>(bottle.popupModel) {
    override val popup = PopupModel.Popup.LOCKED_ITEM
    override val layoutRes = R.layout.popup_item_locked
    override val layoutId = R.id.locked_item_popup

    /**
     * True only when the screen passed in is GAME.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupItemLockedBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.lockedItemModel = data
        // The bindings run at once, so the view shows the data now. invalidateAll then marks every
        // expression dirty for another pass.
        bind.executePendingBindings()
        bind.invalidateAll()
    }
}
