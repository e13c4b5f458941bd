/*
 * Lists three origins, each annotated with a mixed-case name string next to its constant.
 */
package ru.evtatia.sdk.auth

import h9.b_2

enum class Origin {

    @b_2("Wallet")
    WALLET,

    @b_2("Checkout")
    CHECKOUT,

    @b_2("CorporateBanking")
    CORPORATE_BANKING
}
