package com.privinix.spinthebottle.store

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

private const val PLAY_SERVICES_ERROR_REQUEST_CODE = 4234

internal fun BillingResult.errorMessage() = "Error $responseCode; $debugMessage"

/**
 * One-time price if there is one, else the first pricing phase of the first subscription offer;
 * null when neither exists.
 */
val ProductDetails.priceAmountMicros: Long?
    get() {
        return oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                ?.priceAmountMicros
    }

val ProductDetails.priceCurrencyCode: String?
    get() {
        return oneTimePurchaseOfferDetails?.priceCurrencyCode
            ?: subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                ?.priceCurrencyCode
    }

/**
 * Wraps each id as a product of the same type, in the same order, for one details query.
 */
internal fun List<String>.toQueryProducts(productType: String): List<QueryProductDetailsParams.Product> {
    return map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it)
            .setProductType(productType)
            .build()
    }
}
