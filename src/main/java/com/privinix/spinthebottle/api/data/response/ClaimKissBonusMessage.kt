/*
 * Message of type "claim_kiss_bonus" that has no fields and extends BaseData.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

class ClaimKissBonusMessage : BaseData(TYPE) {
    companion object {
        const val TYPE = "claim_kiss_bonus"
    }
}
