/*
 * Response payload tagged with type "inbox_delete" that carries only a timestamp, ts.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

data class InboxDelete(
        val ts: Long
) : BaseData(InboxDelete.TYPE) {

    companion object {
        const val TYPE = "inbox_delete"
    }

}
