/*
 * Touch callbacks for press, cancel and click, each returning a Boolean, plus an enabled flag.
 */
package com.privinix.spinthebottle.game

interface IGdxClickable {

    fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean
    fun onTouchStart(touchX: Float, touchY: Float): Boolean
    fun onTouchCancel(touchX: Float, touchY: Float): Boolean
    val isEnabled: Boolean
}
