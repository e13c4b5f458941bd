/*
 * Holds an in-place array swap helper and constants for the tutorial log tag, seat indices and
 * pointer text rotation.
 */
package com.privinix.spinthebottle.model.game

internal fun <T> Array<T>.swap(i: Int, j: Int) {
    val tmp = get(j)
    this[j] = get(i)
    this[i] = tmp
}

private const val TAG = "Tutorial"
private const val VIEWER_POS = 0
private const val OPPONENT_POS = 7
private const val USER_POINTER_TEXT_ROTATIION = 17f
