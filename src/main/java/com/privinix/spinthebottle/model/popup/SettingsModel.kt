/*
 * Configures the settings popup as a choice dialog whose list uses an options adapter for the
 * bottle. A shadow decoration is built once, in the header delimiter colour, and is attached again
 * every time the view is prepared.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.OptionsAdapter
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.databinding.PopupChoiceBinding
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.resetDecorations

import kotlinx.coroutines.CoroutineScope

class SettingsModel(
    val bottle: Bottle,
    val assets: Assets = bottle.assets,
    val utils: Utils = bottle.utils,
    popupModel: PopupModel = bottle.popupModel
) : ChoiceDialogModel(popupModel) {

    override val popup = PopupModel.Popup.SETTINGS

    private val scrolledTopShadowDecoration: ScrolledTopShadowDecoration;
    override val title: CharSequence = assets.getText("ios:dlg:settings:title")

    init {
        // The decoration is created once per model and reused across view preparations, not remade
        // each time.
        scrolledTopShadowDecoration = ScrolledTopShadowDecoration(utils.getColor(R.color.dialog_header_delimiter_v2))
    }

    override fun onPrepareSuccess(bind: PopupChoiceBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        initializeLayoutManager(bind)
        bind.list.adapter = OptionsAdapter(bottle)
        // Old decorations are cleared first, so preparing the view again does not stack a second
        // shadow on the same list.
        bind.list.resetDecorations()
        bind.list.addItemDecoration(scrolledTopShadowDecoration)
    }
}
