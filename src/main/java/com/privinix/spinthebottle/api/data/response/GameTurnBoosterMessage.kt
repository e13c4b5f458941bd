/*
 * Message game_turn_booster pairing a user_id string with a Booster object.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.Booster

class GameTurnBoosterMessage(
        val user_id: String,
        val booster: Booster
) : BaseGameMessage("game_turn_booster")
