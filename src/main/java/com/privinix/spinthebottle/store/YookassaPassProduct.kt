/*
 * Pass product with fixed title and description, where only id and price vary.
 */
package com.privinix.spinthebottle.store

class YookassaPassProduct(id: String, price: Float)
    : YookassaProduct(
    id = id,
    title = "Сердечки",
    description = "Премиальный пропуск",
    price = price
)
