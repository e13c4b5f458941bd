/*
 * Plain value holder for two colors and a corner radius.
 */
package com.privinix.spinthebottle.view

internal data class Attributes(
        val baseColor: Int,
        val fillColor: Int,
        val corners: Float) {
}
