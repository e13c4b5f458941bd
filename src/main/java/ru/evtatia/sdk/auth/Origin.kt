/*
 * Lists three origins, each annotated with a mixed-case name string next to its constant.
 */
package ru.evtatia.sdk.auth

import com.google.gson.annotations.SerializedName

enum class Origin {

    @SerializedName("Wallet")
    WALLET,

    @SerializedName("Checkout")
    CHECKOUT,

    @SerializedName("CorporateBanking")
    CORPORATE_BANKING
}
