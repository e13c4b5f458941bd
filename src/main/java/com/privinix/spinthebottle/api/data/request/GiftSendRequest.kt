/*
 * Gift requests that share a receiver, multi and serial; each of the four subclasses fixes its own
 * type string and adds one field naming the gift kind.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

/**
 * Sealed, so only the nested subclasses below can extend it; each passes its own type and forwards
 * the shared fields here unchanged.
 */
sealed class GiftSendRequest(
    type: String,
    val receiver_id: String,
    val multi: Int,
    val serial: Int,
) : BaseData(type) {

    /**
     * Type game_gift, with the gift kind in gift_type.
     */
    class AvaGiftSendRequest(
        val gift_type: String,
        receiver_id: String,
        multi: Int,
        serial: Int,
    ) : GiftSendRequest("game_gift", receiver_id, multi, serial)

    /**
     * Type game_drink, with the drink kind in drink_type.
     */
    class DrinkGiftSendRequest(
        val drink_type: String,
        receiver_id: String,
        multi: Int,
        serial: Int,
    ) : GiftSendRequest("game_drink", receiver_id, multi, serial)

    /**
     * Type game_hat, with the hat kind in hat_type.
     */
    class HatGiftSendRequest(
        val hat_type: String,
        receiver_id: String,
        multi: Int,
        serial: Int,
    ) : GiftSendRequest("game_hat", receiver_id, multi, serial)

    /**
     * Type game_random, with the random kind in random_type.
     */
    class RandomGiftSendRequest(
        val random_type: String,
        receiver_id: String,
        multi: Int,
        serial: Int,
    ) : GiftSendRequest("game_random", receiver_id, multi, serial)
}
