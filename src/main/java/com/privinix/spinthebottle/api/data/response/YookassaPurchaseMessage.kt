/*
 * Game message tagged "yookassa_purchase" with payment ids and nullable confirmation URL and
 * error.
 */
package com.privinix.spinthebottle.api.data.response

class YookassaPurchaseMessage(
    val paymentToken : String,
    val payment_id : String,
    val confirmation_url : String?,
    val error : String?

    ) : BaseGameMessage("yookassa_purchase")
