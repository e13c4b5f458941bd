/*
 * Builds the content of a help popup about the kickout feature. Three HTML-formatted text blocks
 * come from asset strings and are exposed as properties for data binding, and bindModel hands this
 * instance to the layout. The title, the button label, the popup identity, the layout and the
 * width are given to the base class, and the single right button closes the popup.
 */
package com.privinix.spinthebottle.model.popup.kickout

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupKickoutHelpBinding
import com.privinix.spinthebottle.model.popup.BasePopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.utils.fromHtmlCompact

class KickoutHelpViewModel(
    private val bottle: Bottle
) : BasePopupViewModel<PopupKickoutHelpBinding>(bottle.popupModel) {

    private val assets = bottle.assets

    val descriptionText = bottle.assets.getText("kickout:help:text1").fromHtmlCompact()
    /**
     * Unlike the other two texts, this one is a format string and gets the fixed arguments 30 and
     * 15 before the HTML is parsed.
     */
    val detailsText = bottle.assets.getFormatString("kickout:help:text2", 30, 15).fromHtmlCompact()
    val actionDescriptionText = bottle.assets.getText("kickout:help:text3").fromHtmlCompact()

    override fun bindModel(binding: PopupKickoutHelpBinding) {
        // With the model set, the layout reads the three text properties directly from this
        // instance.
        binding.model = this
    }

    override val rightButtonListener = { close() }

    override val popup: Popup get() = Popup.KICKOUT_HELP
    override val title: CharSequence get() = assets.getText("kickout:help:header")
    /**
     * This is read once at construction, while title is looked up from assets again on every
     * access.
     */
    override val buttonRightText: String = assets.getText("kickout:info:btn_ok")

    override val contentLayoutRes: Int get() = R.layout.popup_kickout_help
    override val popupWidthDp get() = 340
}
