/*
 * Base model for the feedback popup, where subclasses supply the title, the hint and the send
 * action. The shared part keeps the typed text and whether the send button is active.
 */
package com.privinix.spinthebottle.model.popup

import android.text.Editable

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupFeedbackBinding
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils

abstract class SendUsMessageViewModel(
    popupModel: PopupModel,
    val intentUtils: IntentUtils,
    @Suppress("MemberVisibilityCanBePrivate") val socialName: SocialManager.SocialName,
    val assets: Assets
) : BindingPopupViewModel<PopupFeedbackBinding>(popupModel) {
    override val layoutRes = R.layout.popup_feedback
    override val layoutId = R.id.feedback_popup
    var buttonActive = false
    var text = ""

    /**
     * The button turns on only if the text has a non-blank character, so three spaces leave it
     * off; the binding is then told about the change.
     */
    fun onEdit(text: Editable) {
        buttonActive = text.trim().isNotEmpty()
        notifyPropertyChanged(BR.buttonActive)
    }

    abstract val title: CharSequence

    abstract val hint: CharSequence

    abstract fun send()
}
