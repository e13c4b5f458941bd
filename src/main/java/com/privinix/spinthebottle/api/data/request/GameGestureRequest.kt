/*
 * Gesture request with type game_gesture; pay_tokens is true unless the caller passes false.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class GameGestureRequest(val gesture: String, val pay_tokens: Boolean = true) :
    BaseData("game_gesture")
