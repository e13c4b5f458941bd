/*
 * Game message of type "unblock_user" naming the user to unblock.
 */
package com.privinix.spinthebottle.api.data.response

class UnblockMessage(val user_id: String) : BaseGameMessage(TYPE) {

    companion object {
        const val TYPE = "unblock_user"
    }
}
