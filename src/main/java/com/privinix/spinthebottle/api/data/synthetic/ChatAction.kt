/*
 * Contract for tappable chat entries: type key, display text, tap handler.
 */
package com.privinix.spinthebottle.api.data.synthetic

import android.view.View

interface ChatAction {

    fun getType(): String

    fun act(view: View)

    val text: CharSequence?
}
