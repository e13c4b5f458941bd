/*
 * Request that reports a user's photo by user id, with its type tag exposed as TYPE.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class ReportPhotoRequest(val user_id: String) : BaseData(TYPE) {
    companion object {
        const val TYPE = "report_photo"
    }
}
