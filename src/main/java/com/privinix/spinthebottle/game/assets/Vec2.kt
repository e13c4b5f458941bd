/*
 * Vector2 subclass whose component operators let a vector destructure as (x, y).
 */
package com.privinix.spinthebottle.game.assets

import com.badlogic.gdx.math.Vector2

class Vec2 : Vector2 {

    constructor(x: Float, y: Float) : super(x, y)

    operator fun component1() = x
    operator fun component2() = y
}
