/*
 * Answer to a receiver: isYes picks type game_kiss or game_refuse and is not stored as a field.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class GameAnswerRequest(isYes: Boolean, val receiver_id: String) :
    BaseData(if (isYes) "game_kiss" else "game_refuse")
