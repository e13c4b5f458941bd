/*
 * Message game_gesture naming a gesture string and the user it refers to.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.UserId

class GameGestureMessage(
        val gesture: String,
        val user: UserId
) : BaseGameMessage("game_gesture")
