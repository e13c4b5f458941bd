/*
 * Game message of type "game_lucky_token" that carries a token increment. getMessageUser returns
 * its user.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.UserShort

class LuckyTokenMessage(
        val tokens_inc: Int,
        val user: UserShort
) : BaseGameMessage("game_lucky_token"), OwnedBaseGameMessage {

    override fun getMessageUser(): UserShort = user
}
