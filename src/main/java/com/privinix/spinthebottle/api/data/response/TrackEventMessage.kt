/*
 * Analytics message of type "track_event" that packs its arguments into one ordered array.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

class TrackEventMessage(category: String, action: String, label: String? = null, value: Int = 0) : BaseData(TYPE) {

    companion object {
        const val TYPE = "track_event"
    }

    /**
     * The value is sent as text, so 3 becomes "3". A null label stays null in its slot.
     */
    val data = arrayOf(category, action, label, value.toString())
}
