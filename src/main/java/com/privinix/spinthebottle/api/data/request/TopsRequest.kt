/*
 * Request for the named tops with a size value passed alongside; its tag is TYPE.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class TopsRequest(val tops: List<String>, val size: Int) : BaseData(TYPE) {
    companion object {
        const val TYPE = "get_tops"
    }
}
