/*
 * Request with no parameters whose only content is the type tag held in TYPE.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class ResetAchievementsMsRequest : BaseData(TYPE) {
    companion object {
        const val TYPE = "reset_achievements_ms"
    }
}
