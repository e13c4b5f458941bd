/*
 * Message tagged "update_vip" that reports a user's VIP flag and decides for itself whether it
 * should be handled.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

data class UpdateVipMessage(
    val user_id : String = "",
    val vip : Boolean = false,
): BaseData("update_vip"){
    /**
     * Valid for any other user; for the own user, valid only when vip differs from the local flag,
     * so own true against local true is rejected.
     */
    override fun isValid(): Boolean {
        return !bottle.ownInfo.isOwnId(user_id) || bottle.ownInfo.isVip() !=vip
    }
}
