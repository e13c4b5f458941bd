/*
 * A raw gesture entry with its store image, spine, token price and shade values.
 */
package com.privinix.spinthebottle.api.data.assets

data class GestureItem(val storeImage: String,
                       val spine: String,
                       val storePrice: Int,
                       val shade: Array<Float>)
