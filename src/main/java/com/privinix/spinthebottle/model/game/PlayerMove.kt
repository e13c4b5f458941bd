/*
 * Holds a mutable x, y and scale triple. Its operators change the left operand in place and return
 * it, so a + b alters a; (2, 4, 1) * 0.5 turns that same object into (1, 2, 0.5).
 */
package com.privinix.spinthebottle.model.game

class PlayerMove(
        var x: Float = 0f,
        var y: Float = 0f,
        var scale: Float = 0f
) {

    operator fun minus(playerMove: PlayerMove): PlayerMove {
        x -= playerMove.x
        y -= playerMove.y
        scale -= playerMove.scale
        return this
    }

    operator fun plus(playerMove: PlayerMove): PlayerMove {
        x += playerMove.x
        y += playerMove.y
        scale += playerMove.scale
        return this
    }

    operator fun times(value: Float): PlayerMove {
        x *= value
        y *= value
        scale *= value
        return this
    }

    fun set(playerMove: PlayerMove): PlayerMove {
        x = playerMove.x
        y = playerMove.y
        scale = playerMove.scale
        return this
    }

}
