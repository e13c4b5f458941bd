/*
 * Describes something buyable, whose heart, token and real prices all default to zero.
 */
package com.privinix.spinthebottle.api.data.assets

interface Purchasable {

    enum class PurchaseType { MEDIA, UNDEFINED }

    val type: PurchaseType

    val heartPrice: Int
        get() = 0

    val tokenPrice: Int
        get() = 0

    val realPrice: Int
        get() = 0

    /**
     * Heart price wins over token price, so hearts 9 and tokens 5 give 9, and two zero prices give
     * 0.
     */
    val price: Int
        get() = when {
            heartPrice > 0 -> heartPrice
            tokenPrice > 0 -> tokenPrice
            else -> 0
        }
}
