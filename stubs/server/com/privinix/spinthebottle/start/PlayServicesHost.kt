// The host's part of Google Play on the run's device (no stand-in of the game's code): Play services
// are present, Firebase Messaging gives a push token, and Play Billing is a plain stand-in client
// that knows every product the app asks for and answers each purchase as cancelled by the user
// (billing stays unpaid). StartProgram installs these shadows.
package com.privinix.spinthebottle.start

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** Play services are installed and up to date. */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** Firebase Messaging's registration token for this device. */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult("push-token-${LocalRun.USER_ID}")
}

/** The billing client the app builds is [PlayBillingStandIn], with the app's purchases listener. */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @RealObject lateinit var builder: BillingClient.Builder

    @Implementation
    fun build(): BillingClient = PlayBillingStandIn(BillingClient.Builder::class.java.declaredFields
        .first { it.type == PurchasesUpdatedListener::class.java }.apply { isAccessible = true }.get(builder) as PurchasesUpdatedListener)
}

/** Play Billing as the Play Store app answers it for a user who cancels every purchase. */
class PlayBillingStandIn(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var ready = false
    private val main = Handler(Looper.getMainLooper())

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build()

    /** The details Play gives a product id of the asked type: one price for an in-app product, one weekly base plan for a subscription. */
    private fun details(id: String, type: String): ProductDetails {
        val price = mapOf("priceAmountMicros" to 99_000_000L, "priceCurrencyCode" to "RUB", "formattedPrice" to "99 RUB")
        val json = JSONObject(mapOf("productId" to id, "type" to type, "title" to id, "name" to id, "description" to id,
            "packageName" to "com.privinix.spinthebottle"))
        if (type == ProductType.SUBS) json.put("subscriptionOfferDetails", JSONArray(listOf(mapOf("basePlanId" to "week", "offerIdToken" to "$id-offer",
            "offerTags" to listOf<String>(), "pricingPhases" to listOf(price + mapOf("billingPeriod" to "P1W", "recurrenceMode" to 1, "billingCycleCount" to 0))))))
        else json.put("oneTimePurchaseOfferDetails", JSONObject(price))
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json.toString())
    }

    override fun startConnection(listener: BillingClientStateListener) {
        ready = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun isReady() = ready
    override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    override fun endConnection() { ready = false }
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.OK)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // The library keeps the asked products behind its own accessors: id zza(), type zzb().
        val asked = (params.zza() as List<*>).map { it as QueryProductDetailsParams.Product }.map { details(it.zza(), it.zzb()) }
        main.post { listener.onProductDetailsResponse(result(BillingResponseCode.OK), asked) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    /** The purchase sheet opens and the user closes it: nothing is bought. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        println("Play Billing: the purchase sheet opened; the user cancelled it")
        main.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    private val unsupported get() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unsupported
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unsupported
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unsupported
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) =
        l.onAlternativeBillingOnlyTokenResponse(unsupported, null)
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) =
        l.onExternalOfferReportingDetailsResponse(unsupported, null)
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = l.onBillingConfigResponse(unsupported, null)
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) =
        l.onAlternativeBillingOnlyAvailabilityResponse(unsupported)
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = l.onExternalOfferAvailabilityResponse(unsupported)
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) =
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) =
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = l.onSkuDetailsResponse(unsupported, null)
}

/**
 * OK's API (api.ok.ru, which the OK SDK names itself) as it answers the signed-in user of the run:
 * the user, its friends in the app, its profile page; every other method succeeds.
 */
@Implements(className = "ru.ok.android.sdk.util.OkRequestUtil")
class ShadowOkRequestUtil {
    companion object {
        @JvmStatic @Implementation
        fun executeRequest(params: Map<String, String>): String {
            val user = LocalRun.USER_ID
            return when (params["method"]) {
                "users.getLoggedInUser" -> "\"$user\""
                "friends.getAppUsers" -> LocalRun.friends.joinToString(",", """{"uids":[""", "]}") { "\"${it.first}\"" }
                "users.getInfo" -> params["uids"].orEmpty().split(',').joinToString(",", "[", "]") {
                    """{"uid":"$it","url_profile_mobile":"https://ok.example/profile/$it"}""" }
                else -> "true"
            }
        }
    }
}
