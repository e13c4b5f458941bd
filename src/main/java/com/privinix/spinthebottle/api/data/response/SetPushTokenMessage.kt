/*
 * Message of type "set_push_token" carrying a token that may be null.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

class SetPushTokenMessage(val token: String?) : BaseData(TYPE) {

    companion object {
        const val TYPE = "set_push_token"
    }
}
