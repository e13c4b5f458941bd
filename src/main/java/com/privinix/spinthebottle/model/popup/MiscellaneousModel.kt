/*
 * Shows the miscellaneous menu popup. It is a vertical list filled by MiscellaneousAdapter, and
 * the menu container is given the app's insets.
 */
package com.privinix.spinthebottle.model.popup

import androidx.recyclerview.widget.LinearLayoutManager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.MiscellaneousAdapter
import com.privinix.spinthebottle.databinding.PopupMenuBinding
import com.privinix.spinthebottle.model.NavigationModel
import kotlinx.coroutines.CoroutineScope

class MiscellaneousModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupMenuBinding>(bottle.popupModel) {
    override val popup = PopupModel.Popup.MISCELLANEOUS
    override val layoutRes = R.layout.popup_menu
    override val layoutId = R.id.popup_menu

    /**
     * True only when the screen passed in is GAME.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupMenuBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        bind.popupMenu.insets = bottle.insets
        // Bottle serves as the Context here. The default LinearLayoutManager lays items out
        // vertically.
        bind.list.layoutManager = LinearLayoutManager(bottle)
        bind.list.adapter = MiscellaneousAdapter(bottle)

        bind.invalidateAll()
    }

    /**
     * No screen gets the darker backdrop for this popup.
     */
    override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean = false

}
