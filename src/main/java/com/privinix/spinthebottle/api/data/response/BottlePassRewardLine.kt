/*
 * Names which reward track a bottle pass reward belongs to. Gson reads "paid" and "free" through
 * @SerializedName, while fromString parses text and toString gives the lowercase form.
 */
package com.privinix.spinthebottle.api.data.response

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class BottlePassRewardLine {
    @SerializedName("paid")
    PAID {
        override fun toString(): String = "paid"
    },

    @SerializedName("free")
    FREE {
        override fun toString(): String = "free"
    },

    UNKNOWN;

    companion object {
        /**
         * Lowercases with Locale.ROOT, so "PAID" and "Paid" both map to PAID. Any other text,
         * including "unknown", throws IllegalStateException, so UNKNOWN is never returned.
         */
        fun fromString(value: String): BottlePassRewardLine =
            when (value.lowercase(Locale.ROOT)) {
                "paid" -> PAID
                "free" -> FREE
                else -> error("Unknown reward line in BottlePassRewardLine")
            }
    }

    /**
     * Lowercases the constant name. PAID and FREE override it with the same strings, so UNKNOWN
     * prints "unknown".
     */
    override fun toString(): String =
        super.toString().lowercase(Locale.ROOT)
}
