/*
 * Builds the contact-us choice popup. When the binding is ready it fills a RecyclerView with
 * ContactItem rows. Each row carries a title key, an icon and its own click action. Three rows are
 * always present, and a messenger row is added only when the social name is FACEBOOK. A row's
 * action either opens a FeedbackModel popup or passes a URL to IntentUtils. The dependencies given
 * at construction are handed on to the rows.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.ContactUsAdapter
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.databinding.PopupChoiceBinding
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.resetDecorations

import kotlinx.coroutines.CoroutineScope

class ContactUsModel(
    popupModel: PopupModel,
    val resources: Resources,
    val socialName: SocialName,
    val assets: Assets,
    val utils: Utils,
    val intentUtils: IntentUtils,
    val uid: String
) : ChoiceDialogModel(popupModel) {

    /**
     * Sealed base for list rows. The title is a text key in the same form this class passes to
     * assets.getText, not display text.
     */
    sealed class ContactItem(val title: String, @DrawableRes val iconId: Int) {
        abstract fun onAction(view: View)
    }

    class ContactLetter(
        val popupModel: PopupModel,
        val intentUtils: IntentUtils,
        val sn: SocialName,
        val assets: Assets,
        val uid: String,
    ) : ContactItem(
        title = "dlg:settings:email",
        iconId = R.drawable.ic_contact_letter
    ) {
        /**
         * Stays inside the app: builds a fresh FeedbackModel on each tap and shows it through the
         * shared popupModel.
         */
        override fun onAction(view: View) {
            FeedbackModel(
                popupModel = popupModel,
                intentUtils = intentUtils,
                socialName = sn,
                assets = assets,
                uid = uid
            ).show()
        }
    }

    class ContactTelegram(
        val intentUtils: IntentUtils,
        val socialName: SocialName,
        val uid: String
    ) : ContactItem(
        title = "dlg:settings:telegram",
        iconId = R.drawable.ic_contact_telegram
    ) {
        override fun onAction(view: View) {
            // The start parameter joins a fixed prefix, the string form of socialName and the uid,
            // separated by underscores.
            intentUtils.goByUrl("https://t.me/examplebot?start=native_${socialName}_$uid")
        }
    }

    class ContactFAQ(
        val intentUtils: IntentUtils
    ) : ContactItem(
        title = "dlg:settings:faq",
        iconId = R.drawable.ic_contact_faq
    ) {
        override fun onAction(view: View) {
            intentUtils.goByUrl("https://docs.example/")
        }
    }

    class ContactMessenger(
        val intentUtils: IntentUtils,
    ) : ContactItem(
        title = "dlg:settings:messenger",
        iconId = R.drawable.ic_contact_fb
    ) {
        override fun onAction(view: View) {
            intentUtils.goByUrl("https://m.me/examplepage")
        }
    }

    override val popup: Popup = Popup.CONTACT_US
    override val title: String = assets.getText("dlg:settings:contacts")

    /**
     * The base class prepares the binding first. The layout manager is set before the adapter is
     * attached.
     */
    override fun onPrepareSuccess(bind: PopupChoiceBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        val ctx = bind.root.context
        initializeLayoutManager(bind)
        bind.list.adapter = ContactUsAdapter(
            listOfNotNull(
                ContactLetter(assets = assets, intentUtils = intentUtils, sn = socialName, uid = uid, popupModel = popupModel),
                ContactTelegram(socialName = socialName, intentUtils = intentUtils, uid = uid),
                if (socialName == SocialName.FACEBOOK) ContactMessenger(intentUtils = intentUtils) else null,
                ContactFAQ(intentUtils = intentUtils)
            )
        )
        // Clears any earlier decorations so that, if this runs again on the same list, the shadow
        // and bottom spacing are not added twice.
        bind.list.resetDecorations()
        bind.list.addItemDecoration(ScrolledTopShadowDecoration(utils.getColor(R.color.dialog_header_delimiter_v2)))
        // Adds a small bottom gap after the list content, taken from the dialog indent dimension
        // in pixels.
        bind.list.addItemDecoration(BottomSpaceDecoration(ctx.resources.getDimensionPixelSize(R.dimen.dialog_indent_small)))
    }
}
