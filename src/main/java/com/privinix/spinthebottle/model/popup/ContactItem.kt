/*
 * Sealed base for contact entries, each with a title string, a drawable icon and a tap action.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.annotation.DrawableRes

sealed class ContactItem(
    val title: String,
    @DrawableRes val iconId: Int
) {
    abstract fun onAction(view: View)
}
