/*
 * Reuses the choice dialog layout under the SETTINGS popup id and the settings title. It shows a
 * list driven by LoginDebugAdapter, with a shadow decoration coloured like the dialog header
 * delimiter.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.LoginDebugAdapter
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.databinding.PopupChoiceBinding
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.resetDecorations
import kotlinx.coroutines.CoroutineScope

class LoginDebugModel(
    val bottle: Bottle,
    val assets: Assets = bottle.assets,
    val utils: Utils = bottle.utils,
    popupModel: PopupModel = bottle.popupModel
) : ChoiceDialogModel(popupModel) {
    override val popup = PopupModel.Popup.SETTINGS
    override val title = assets.getText("ios:dlg:settings:title")

    /**
     * Built once per model, so every prepare attaches this same decoration instance.
     */
    private val scrolledTopShadowDecoration =
        ScrolledTopShadowDecoration(utils.getColor(R.color.dialog_header_delimiter_v2))

    override fun onPrepareSuccess(bind: PopupChoiceBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        initializeLayoutManager(bind)
        bind.list.adapter = LoginDebugAdapter(bottle)
        // Decorations are reset before this one is added, so a list that is prepared again ends up
        // with the shadow added after the reset.
        bind.list.resetDecorations()
        bind.list.addItemDecoration(scrolledTopShadowDecoration)
    }

}
