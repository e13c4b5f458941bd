/*
 * Welcome product whose description is just the amount, with the same title as the hearts product.
 */
package com.privinix.spinthebottle.store

class YookassaWelcomeProduct(id: String, amount: Int, price: Float)
    : YookassaProduct(id, "Сердечки", "$amount", price)
