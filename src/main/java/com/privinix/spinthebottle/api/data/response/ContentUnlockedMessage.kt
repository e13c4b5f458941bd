/*
 * Server message content_unlocked that lists unlocked item names, an optional gold amount, and a
 * filter describing the unlock condition.
 */
package com.privinix.spinthebottle.api.data.response

class ContentUnlockedMessage(val filter: UnlockFilter, val items: Array<String>, val gold: Int?) :
    BaseGameMessage("content_unlocked") {
    /**
     * Each subclass fixes its type string from the companion constants and carries an Int value;
     * the sealed hierarchy lets a when-expression cover all cases.
     */
    sealed class UnlockFilter(val type: String) {
        class TotalKissesFilter(val value: Int) : UnlockFilter(TOTAL_KISSES)
        class PriceFilter(val value: Int) : UnlockFilter(PRICE)
        class HaremPriceFilter(val value: Int) : UnlockFilter(HAREM_PRICE)
        class GesturesFilter(val value: Int) : UnlockFilter(GESTURES)
        class DjScoreFilter(val value: Int) : UnlockFilter(DJ_SCORE)

        /**
         * Holds any type string outside the known constants, with no value.
         */
        class UnknownFilter(type: String) : UnlockFilter(type)

        companion object {
            const val TOTAL_KISSES = "total_kisses"
            const val PRICE = "price"
            const val HAREM_PRICE = "harem_price"
            const val GESTURES = "gestures"
            const val DJ_SCORE = "dj_score"
        }
    }
}
