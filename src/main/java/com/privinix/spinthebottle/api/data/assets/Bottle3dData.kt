/*
 * Holds one bottle's image with its lighting, shadow, size and viewer values, and the getters
 * derive related asset names from image.
 */
package com.privinix.spinthebottle.api.data.assets

import android.graphics.RectF

data class Bottle3dData(
        val image: String, val kd: Float, val ks: Float, val shininess: Float,
        val lightX: Float, val lightY: Float, val lightZ: Float,
        val shadowH: Float,
        val shadowSize: RectF,
        val size: RectF,
        val viewerX: Float, val viewerY: Float, val viewerZ: Float
) {

    /**
     * Each getter rebuilds its string on every access, so image "b1" gives "b1.base".
     */
    val base: String
        get() = "$image.base"
    val normal: String
        get() = "$image.normal"
    val shadow: String
        get() = "$image.shadow"
    val luminosity: String
        get() = "$image.luminosity"
}
