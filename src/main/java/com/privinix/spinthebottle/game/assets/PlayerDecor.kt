/*
 * Bundles frame and stone names with a stone size; the empty constructor gives null names.
 */
package com.privinix.spinthebottle.game.assets

import android.graphics.RectF

class PlayerDecor(
	val frameName: String?,
	val stoneName: String?,
	val stoneSize: RectF,
	val sticked: Boolean = true
) {
	constructor() : this(null, null, RectF())
}
