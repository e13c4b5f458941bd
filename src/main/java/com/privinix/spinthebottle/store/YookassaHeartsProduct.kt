/*
 * Hearts product whose description shows the amount, adding the free bonus only when free is
 * positive.
 */
package com.privinix.spinthebottle.store

class YookassaHeartsProduct(id: String, amount: Int, free: Int, price: Float)
    : YookassaProduct(
    id = id,
    title = "Сердечки",
    description = if (free > 0) "$amount + $free бесплатно" else "$amount",
    price = price
)
