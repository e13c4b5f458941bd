/*
 * Base for choice popups on the shared choice layout; subclasses must supply the title. Only
 * leaving the game screen removes such a popup, and clear also resets the list's decorations.
 */
package com.privinix.spinthebottle.model.popup

import androidx.recyclerview.widget.LinearLayoutManager

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupChoiceBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.resetDecorations

abstract class ChoiceDialogModel(popupModel: PopupModel) :
    BindingPopupViewModel<PopupChoiceBinding>(popupModel) {

    abstract val title: CharSequence

    override val layoutId = R.id.choice_popup
    override val layoutRes = R.layout.popup_choice

    /**
     * Only leaving the GAME screen removes this popup; leaving any other screen keeps it.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun clear() {
        super.clear()
        // Resets the list's decorations only if the popup was bound.
        bind?.list?.resetDecorations()
    }

    /**
     * Not called within this class. It puts a LinearLayoutManager, vertical by default, on the
     * list.
     */
    fun initializeLayoutManager(bind: PopupChoiceBinding) {
        val context = bind.root.context
        bind.list.layoutManager = LinearLayoutManager(context)
    }
}
