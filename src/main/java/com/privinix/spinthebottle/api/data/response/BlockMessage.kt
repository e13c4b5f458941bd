/*
 * Game message that carries the id of a user to block, with its type string exposed as TYPE.
 */
package com.privinix.spinthebottle.api.data.response

class BlockMessage(val user_id: String) : BaseGameMessage(TYPE) {
    companion object {
        const val TYPE = "block_user"
    }
}
