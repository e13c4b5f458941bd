/*
 * Holds an info dialog's title, text, optional image, action and cancel labels and their callbacks
 * for data binding. The setters are private, so only update and partUpdate change them. onAction
 * and onCancel ignore the view and run the stored callbacks.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.databinding.BaseObservable

class InfoModel : BaseObservable() {
    /**
     * Null means no image.
     */
    var imageRes: Int? = null
        private set

    var infoTitle = ""
        private set

    var infoText: CharSequence = ""
        private set
    var actionText: CharSequence = ""
        private set
    var infoAction: () -> Unit = {}
        private set

    var cancelText = ""
        private set
    var cancelAction: () -> Unit = {}
        private set

    fun onAction(view: View) {
        infoAction.invoke()
    }

    fun onCancel(view: View) {
        cancelAction.invoke()
    }

    /**
     * Only non-null arguments change fields. For example, partUpdate(cancelText = "No") keeps the
     * title and actions. Passing null cannot clear imageRes back to null.
     */
    fun partUpdate(
        infoTitle: String? = null,
        infoText: CharSequence? = null,
        actionText: String? = null,
        infoAction: (() -> Unit)? = null,
        cancelText: String? = null,
        cancelAction: (() -> Unit)? = null,
        imageRes: Int? = null
    ) {
        infoTitle?.let { this.infoTitle = it }
        infoText?.let { this.infoText = it }
        actionText?.let { this.actionText = it }
        infoAction?.let { this.infoAction = it }
        cancelText?.let { this.cancelText = it }
        cancelAction?.let { this.cancelAction = it }
        imageRes?.let { this.imageRes = it }
    }

    /**
     * Replaces every field. An omitted cancelText, cancelAction or imageRes resets to "", a no-op
     * and null.
     */
    fun update(
        infoTitle: String,
        infoText: CharSequence,
        actionText: CharSequence,
        infoAction: () -> Unit,
        cancelText: String = "",
        cancelAction: () -> Unit = {},
        imageRes: Int? = null
    ) {
        this.infoTitle = infoTitle
        this.infoText = infoText
        this.actionText = actionText
        this.infoAction = infoAction
        this.cancelText = cancelText
        this.cancelAction = cancelAction
        this.imageRes = imageRes
    }
}
