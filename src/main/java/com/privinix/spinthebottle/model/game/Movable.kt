/*
 * Exposes read-only X and Y offsets, rotation, scale and alpha values.
 */
package com.privinix.spinthebottle.model.game

interface Movable {

    val moveX: Float

    val moveY: Float

    val rotation: Float

    val scale: Float

    val alpha: Float

}
