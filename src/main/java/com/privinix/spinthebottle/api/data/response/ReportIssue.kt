/*
 * Game message of type "report_issue" whose timestamp is set from the constructor argument.
 */
package com.privinix.spinthebottle.api.data.response

class ReportIssue(ts: Long) : BaseGameMessage(TYPE) {

    companion object {
        const val TYPE = "report_issue"
    }

    init {
        timestamp = ts
    }
}
