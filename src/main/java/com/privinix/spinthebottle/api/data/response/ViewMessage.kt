/*
 * Message tagged "view" whose single field names an app visibility state.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

private const val TYPE = "view"

data class ViewMessage(
    val view: String
) : BaseData(TYPE) {

    /**
     * The two named values the view field is compared against.
     */
    companion object {
        const val BACKGROUND = "background"
        const val FOREGROUND = "foreground"
    }

}
