/*
 * Lists the reasons a store item may be unavailable, plus OK for none.
 */
package com.privinix.spinthebottle.api.data.assets

enum class NotAvailableReason {
    TOTAL_KISSES,
    VIP,
    FRIENDS,
    LEAGUE,
    ACHIEVEMENTS,
    GESTURES,
    PRICE,
    HAREM_PRICE,
    NO_RECEIVER,
    NO_HEARTS,
    NO_TOKENS,
    OK
}
