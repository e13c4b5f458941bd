/*
 * Builds a general event under one fixed token with the given name passed to CustomAdjustEvent.
 * Each non-null parameter becomes a callback parameter keyed param1 to param5.
 */
package com.privinix.spinthebottle.utils.statistics

class GeneralEvent(
    name: String,
    param1: String? = null,
    param2: String? = null,
    param3: String? = null,
    param4: String? = null,
    param5: String? = null
) : CustomAdjustEvent(E_EVENT, name) {

    /**
     * Null parameters are skipped, so GeneralEvent("x", param2 = "a") attaches only param2.
     */
    init {
        param1?.let { addCallbackParameter("param1", it) }
        param2?.let { addCallbackParameter("param2", it) }
        param3?.let { addCallbackParameter("param3", it) }
        param4?.let { addCallbackParameter("param4", it) }
        param5?.let { addCallbackParameter("param5", it) }
    }

    companion object {
        const val E_EVENT = "qhytgv"
    }
}
