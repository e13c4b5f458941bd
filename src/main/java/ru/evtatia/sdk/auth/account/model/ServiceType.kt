/*
 * Service kinds, which Gson matches against the exact-case JSON names "Wallet", "Checkout" and
 * "CorporateBanking".
 */
package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.SerializedName

enum class ServiceType {
    @SerializedName("Wallet") WALLET,
    @SerializedName("Checkout") CHECKOUT,
    @SerializedName("CorporateBanking") CORPORATE_BANKING
}
