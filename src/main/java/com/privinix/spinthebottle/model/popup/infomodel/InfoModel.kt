/*
 * Base for information popups that share the popup_info layout: each subclass supplies the title,
 * body and action texts as bindable properties, and the layout reads them. When the view is
 * prepared, the close button is shown only if the popup can be closed by an outside click. By
 * default the background is darkened on the game screen, the popup is removed on leaving it, and
 * both action and cancel simply close it.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import android.view.View
import androidx.databinding.Bindable
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupInfoBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import kotlinx.coroutines.CoroutineScope

abstract class InfoModel(bottle: Bottle,
        override val popup: PopupModel.Popup) : BindingPopupViewModel<PopupInfoBinding>(bottle.popupModel) {
    @get:Bindable
    abstract val infoTitle: String

    @get:Bindable
    abstract val infoText: CharSequence

    @get:Bindable
    abstract val actionText: CharSequence

    @get:Bindable
    open val imageRes: Int? = null

    @get:Bindable
    open val cancelText: String = ""

    override val layoutRes = R.layout.popup_info
    override val layoutId = R.id.info_popup

    override fun hasDarkerBackground(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.GAME
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.GAME

    /**
     * Runs the base preparation first, then sets the close button's visibility and click listener
     * so they match closeOnClickOutside.
     */
    override fun onPrepareSuccess(bind: PopupInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.closeButton.run {
            if (closeOnClickOutside) {
                visibility = View.VISIBLE
                setOnClickListener { close() }
            } else {
                visibility = View.GONE
                // Clearing the listener stops a hidden button from still calling close().
                setOnClickListener(null)
            }
        }
        // Makes the binding re-read every bindable value, so properties whose getters build text
        // on each read show their current state.
        bind.invalidateAll()
    }
    open fun onAction() = close()
    open fun onCancel() = close()
}
