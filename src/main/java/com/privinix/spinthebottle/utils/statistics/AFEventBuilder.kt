/*
 * Collects named values into a map through chained addValue calls, then sends them with the event
 * name to AppsFlyer when track is called.
 */
package com.privinix.spinthebottle.utils.statistics

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AFEventBuilder(private val context: Context, private val name: String) {
    private val eventValue = HashMap<String, Any>()

    fun addValue(name: String, value: Any): AFEventBuilder {
        eventValue[name] = value
        return this
    }

    fun track() {
        AppsFlyerLib.getInstance().trackEvent(context, name, eventValue)
    }
}
