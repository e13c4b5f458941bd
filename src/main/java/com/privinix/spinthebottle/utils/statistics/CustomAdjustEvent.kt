/*
 * Base for Adjust events that attaches the given name as a "name" callback parameter.
 */
package com.privinix.spinthebottle.utils.statistics

import com.adjust.sdk.AdjustEvent

@Suppress("FunctionName")
abstract class CustomAdjustEvent(
    token: String,
    name: String
) : AdjustEvent(token) {
    init {
        addCallbackParameter("name", name)
    }
}
