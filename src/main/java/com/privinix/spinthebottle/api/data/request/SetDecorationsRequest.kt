/*
 * Request that sets the frame and stone decorations, with its type tag exposed as TYPE.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class SetDecorationsRequest(val frame: String, val stone: String) : BaseData(TYPE) {
    companion object {
        const val TYPE = "set_decorations"
    }
}
