/*
 * Describes an AppGallery info popup whose texts come from Assets keys, apart from a fixed title.
 * Its main action opens a community link through IntentUtils.
 */
package com.privinix.spinthebottle.model.popup

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils

class AppgalleryInfoModel(
    popupModel: PopupModel,
    assets: Assets,
    val intentUtils: IntentUtils,
) : InfoViewModel(popupModel) {
    override val popup: PopupModel.Popup = PopupModel.Popup.APPGALLERY_INFO
    override val actionType: Int = 1
    override val hasSecondAction = true
    override val title: String = "Установка AppGallery"

    /**
     * The asset text is HTML, parsed in compact mode into a Spanned so its markup shows as styled
     * text.
     */
    override val description: Spanned = HtmlCompat.fromHtml(
        assets.getText("dlg:appgallery:desc"), HtmlCompat.FROM_HTML_MODE_COMPACT
    )

    override val actionText: String = assets.getText("dlg:emoji:subscribe")

    override val action2Text: String = assets.getText("dlg:navigate_vip:btn")

    override fun act() {
        intentUtils.goByUrl("https://community.example/appgallery")
    }
}
