/*
 * Builds a purchase event under a fixed token and the name purchase, with the price and currency
 * set as revenue at construction.
 */
package com.privinix.spinthebottle.utils.statistics

class PurchaseEvent(price: Double, currency: String) :
    CustomAdjustEvent(E_PURCHASE, "purchase") {
    init {
        setRevenue(price, currency)
    }

    companion object {
        const val E_PURCHASE = "ml3slg"
    }
}
