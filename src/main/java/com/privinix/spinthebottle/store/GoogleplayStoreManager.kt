/*
 * Sells in-app products and subscriptions through the Play Billing library and hands each purchase
 * to the backend before consuming or acknowledging it. setup connects the billing client; once
 * connected it listens for the login message, which reloads product details and pending purchases,
 * and for purchase-ack messages. Each purchase is sent through bottle.api as a PurchaseRequest,
 * and the returned status decides whether it is consumed, acknowledged or dropped. Purchases in
 * that flow sit in a synchronized list shared by billing callbacks, the IO coroutine and the ack
 * handler, and a weakly held callback reports the outcome of the latest flow.
 */
package com.privinix.spinthebottle.store

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.api.data.request.PurchaseRequest
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.PurchaseAckMessage
import com.privinix.spinthebottle.model.popup.GooglePlayPurchasesUnavailableViewModel
import com.privinix.spinthebottle.utils.activity
import com.privinix.spinthebottle.utils.safeToastWrap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import rx.Subscription
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.util.Collections

/**
 * Holds the same value as the literal request code passed to getErrorDialog and checked in
 * onActivityResult.
 */
private const val PLAY_SERVICES_ERROR_REQUEST_CODE = 4234

/**
 * Formats a billing failure for logs, toasts and the unavailable popup; code 3 with an empty debug
 * message gives "Error 3; ".
 */
internal fun BillingResult.errorMessage() = "Error $responseCode; $debugMessage"

/**
 * One-time offer price first; a subscription falls back to the first pricing phase of its first
 * offer; null when neither exists.
 */
val ProductDetails.priceAmountMicros: Long?
    get() {
        return oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                ?.priceAmountMicros
    }

/**
 * Same lookup order as priceAmountMicros, so price and currency come from the same offer.
 */
val ProductDetails.priceCurrencyCode: String?
    get() {
        return oneTimePurchaseOfferDetails?.priceCurrencyCode
            ?: subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                ?.priceCurrencyCode
    }

/**
 * Each id becomes one query entry of the given type; an empty list gives an empty result, which
 * queryProductsAsync checks before calling billing.
 */
internal fun List<String>.toQueryProducts(productType: String): List<QueryProductDetailsParams.Product> {
    return map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it)
            .setProductType(productType)
            .build()
    }
}

/**
 * The store manager of this (Google Play) build: Bottle creates it as StoreManager.
 */
typealias StoreManager = GoogleplayStoreManager

class GoogleplayStoreManager(val bottle: Bottle) : IStoreManager, PurchasesUpdatedListener,
        ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    private val TAG = "StoreManager"
    /**
     * Purchase updates from every flow this client launches arrive at this object's
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(bottle).setListener(this)
            .enablePendingPurchases().build()
    /**
     * Replaced whole by queryProducts; empty until the first login-triggered query finishes, which
     * keeps isSetup false.
     */
    private var products: List<ProductDetails> = emptyList()
    /**
     * Synchronized because billing callbacks, the IO coroutine and the ack handler all change it;
     * entries leave when consumed, dropped on ack status or carrying no known id.
     */
    private val purchases = Collections.synchronizedList(mutableListOf<Purchase>())
    private var connectionResult: BillingResult? = null
    /**
     * Last failed product query, whose message the unavailable popup shows.
     */
    private var productsError: BillingResult? = null
    /**
     * Rx subscriptions made on a successful connection, kept so a disconnect or a reconnect can
     * unsubscribe them.
     */
    private var subscriptions = emptyArray<Subscription>()
    /**
     * Callback of the latest launched flow, held weakly; once its referent is gone get() returns
     * null and errors fall back to a toast.
     */
    private var onPurchaseFinish: WeakReference<((Boolean, String?) -> Unit)?>? = null

    /**
     * Consumable purchases are consumed and the caller is told of success as soon as consumption
     * is requested, before onConsumeResponse; subscriptions are only acknowledged, and only if not
     * yet acknowledged.
     */
    private fun finishPurchase(p: Purchase, skuType: String) {
        if (skuType == BillingClient.ProductType.INAPP) {
            Log.d(TAG, "Consuming $p")
            val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(p.purchaseToken)
                    .build()
            billingClient.consumeAsync(consumeParams, this)
            onPurchaseFinish?.get()?.invoke(true, null)
        } else if (skuType == BillingClient.ProductType.SUBS && !p.isAcknowledged) {
            val purchaseAckParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(p.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(purchaseAckParams, this)
        }
    }

    /**
     * invoke returns Unit, which is never null, so the toast shows only when no callback is held
     * or it was collected.
     */
    private fun giveOutError(errorMessage: String) {
        onPurchaseFinish?.get()?.invoke(false, errorMessage)
                ?: bottle.activityMediator.send { Toast.makeText(it.safeToastWrap, errorMessage, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Only the first product id the game knows is sent; the type comes from the caller or the
     * loaded details and is null if details are missing.
     */
    private fun handlePurchase(p: Purchase, productType: String? = null) {
        val all = inappIds + subsIds
        val skuID = p.products.firstOrNull { all.contains(it) }
        if (skuID != null) {
            val iPr = productType ?: products.firstOrNull { it.productId == skuID }?.productType
            bottle.api.send(PurchaseRequest(skuID, p.orderId, p.purchaseToken,
                    iPr, p.developerPayload))
        } else {
            Log.d(TAG, "Skip other social network purchase $p")
            // Purchases with no known id are dropped here, so onPurchaseAck never finds them.
            purchases.remove(p)
        }
    }

    /**
     * Resets products and purchases, then on an IO coroutine loads products before purchases, so
     * handlePurchase can find each purchase's type.
     */
    private fun initialize() {
        products = listOf()
        Log.d(TAG, "initialize() thread: ${Thread.currentThread()}")
        purchases.clear()
        CoroutineScope(Dispatchers.IO).launch {
            queryProducts()
            queryPurchases()
        }
    }

    private fun onPurchaseAck(purchaseAckMessage: PurchaseAckMessage) {
        Log.d(TAG, "onPurchaseAck() thread: ${Thread.currentThread()}")
        // Matches by order id; an ack for an unknown order is ignored.
        val p = purchases.firstOrNull { it.orderId == purchaseAckMessage.order_id } ?: return
        for (skuID in p.products) {
            val product = products.firstOrNull { product -> product.productId == skuID } ?: return
            val productType = product.productType
            // "success" logs revenue for in-app items and then finishes; "exists" finishes without
            // logging; any other status drops the purchase without consuming it.
            when (purchaseAckMessage.status) {
                "success" -> {
                    if (productType == BillingClient.ProductType.INAPP) {
                        val price = product.priceAmountMicros ?: continue
                        val priceCurrency = product.priceCurrencyCode ?: continue
                        bottle.eventsLogger.trackPurchaseMicros(price, priceCurrency, skuID)
                    }
                    finishPurchase(p, productType)
                }
                "exists" -> {
                    finishPurchase(p, productType)
                }
                else -> {
                    purchases.remove(p)
                }
            }
        }
    }

    private fun purchaseGeneral(context: Context, productId: String, payload: DeveloperPayload, onFinish: (Boolean, String?) -> Unit) {
        // Returns without calling onFinish when the product details are not loaded.
        val productDetails = products.firstOrNull { it.productId == productId } ?: return
        val encryptedPlayerId = (BigInteger(payload.user_id) xor
                BigInteger("129219235278188189189")).toString()
        val encryptedPayload = bottle.gson.toJson(DeveloperPayload(encryptedPlayerId))
        // In-app products have no subscription offers, so only subscriptions get the first offer's
        // token.
        val offerToken = productDetails.subscriptionOfferDetails?.getOrNull(0)?.offerToken
        val productDetailsParamsList = ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .apply {
                    if (offerToken != null) {
                        setOfferToken(offerToken)
                    }
                }
                .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParamsList))
                .setObfuscatedAccountId(encryptedPayload)
                .setObfuscatedProfileId(encryptedPayload)
                .build()

        // Also returns without calling onFinish when the context is not backed by an Activity.
        val activity = context.activity ?: return
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // A launch failure is reported at once; otherwise the outcome arrives later through
        // onPurchasesUpdated and the purchase ack.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onFinish(false, billingResult.errorMessage())
        } else {
            onPurchaseFinish = WeakReference(onFinish)
        }
    }

    private suspend fun queryProducts() {
        // Runs both type queries in parallel and joins them, in-app products first.
        products = awaitAll(queryProductsAsync(BillingClient.ProductType.INAPP),
                queryProductsAsync(BillingClient.ProductType.SUBS)).flatten()
    }

    private fun queryProductsAsync(type: String): Deferred<List<ProductDetails>> {
        val responseDeferred = CompletableDeferred<List<ProductDetails>>()
        // Any type other than INAPP or SUBS throws IllegalStateException.
        val list = when (type) {
            BillingClient.ProductType.INAPP -> inappIds
            BillingClient.ProductType.SUBS -> subsIds
            else -> error("Unknown products type $type")
        }.toQueryProducts(type)
        if (list.isEmpty()) {
            responseDeferred.complete(emptyList())
        } else {
            val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(list)
                    .build()
            // On failure the error is kept for the popup, yet the deferred still completes with
            // whatever list billing returned, so awaitAll is not left waiting on a failed query.
            billingClient.queryProductDetailsAsync(params) { result, products ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    productsError = result
                }
                responseDeferred.complete(products)
            }
        }
        return responseDeferred
    }

    private suspend fun queryPurchases() {
        Log.d(TAG, "queryPurchases() thread: ${Thread.currentThread()}")
        // initialize cleared the list just before, so this fills it with the current unconsumed
        // purchases of both types.
        purchases.addAll(awaitAll(queryPurchasesAsync(BillingClient.ProductType.INAPP),
                queryPurchasesAsync(BillingClient.ProductType.SUBS)).flatten())
        // reversed() iterates over a copy, so handlePurchase can remove entries from the live list
        // during the loop.
        purchases.reversed().forEach { handlePurchase(it) }
    }

    private fun queryPurchasesAsync(skuType: String): Deferred<List<Purchase>> {
        // Query for existing purchases of the given product type.
        val params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build()
        val result = CompletableDeferred<List<Purchase>>()
        // The billing result is ignored; the deferred completes with the returned list either way.
        billingClient.queryPurchasesAsync(params) { _, purchaseList ->
            Log.d(TAG, "queryPurchases($skuType) thread: ${Thread.currentThread()}")
            result.complete(purchaseList)
        }
        return result
    }

    /**
     * Built on first read; if the assets lack Android data the constructor throws, and Kotlin's
     * lazy then retries on the next read.
     */
    override val assetsHelper by lazy {
        DefaultStoreAssetsHelper(bottle.assets.assetsData?.android, bottle.social)
    }

    /**
     * Currency of the first loaded one-time product; null when only subscriptions or nothing is
     * loaded.
     */
    override val currencyCode: String?
        get() {
            return products.firstOrNull {
                it.oneTimePurchaseOfferDetails != null
            }?.oneTimePurchaseOfferDetails?.priceCurrencyCode
        }

    /**
     * Recomputed on every read from the current network's bank, welcome and bottle-pass products,
     * with missing welcome or pass ids dropped.
     */
    override val inappIds
        get() = (assetsHelper.bankProducts.map { it.id } +
                assetsHelper.welcomeProduct?.id +
                assetsHelper.bottlePassProduct?.id).filterNotNull()

    /**
     * An unknown id gives an empty string; a loaded product with no price details throws.
     */
    override fun getProductPrice(productId: String): String {
        val product = products.firstOrNull { it.productId == productId } ?: return ""
        return product.oneTimePurchaseOfferDetails?.formattedPrice
                ?: product.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
                ?: throw Exception("Unknown product $productId")
    }

    override val serverAnalyticsId
        get() = "googleplay"
    override val subsIds
        get() = assetsHelper.vipProducts.mapNotNull { it.id }

    /**
     * Returns true after showing a problem UI, a Play services dialog or popup, or the unavailable
     * popup when setup is incomplete; false when services are present and setup is complete.
     */
    override fun handleStoreUnavailable(): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val isAvailable = instance.isGooglePlayServicesAvailable(bottle)
        if (isAvailable != ConnectionResult.SUCCESS) {
            bottle.activityMediator.send {
                val errorString = instance.getErrorString(isAvailable)
                // Resolvable errors get Google's dialog, whose RESULT_OK re-runs setup through
                // onActivityResult.
                if (instance.isUserResolvableError(isAvailable)) {
                    // the request code is handled in onActivityResult
                    val dialog =
                            instance.getErrorDialog(it, isAvailable, 4234)
                    dialog?.show()
                } else {
                    // unresolvable error
                    GooglePlayPurchasesUnavailableViewModel(bottle.popupModel, bottle.assets,
                            errorString).show()
                }
            }
            return true
        }

        if (!isSetup) {
            GooglePlayPurchasesUnavailableViewModel(bottle.popupModel, bottle.assets,
                    productsError?.let { it.errorMessage() }).show()
            return true
        }

        return false
    }

    override fun hasProduct(productId: String) = if (products.isEmpty()) false else
        products.any { it.productId == productId }

    override val isBillingSupported: Boolean
        get() = billingClient.isReady

    /**
     * Needs both a live connection and loaded products; before the login-triggered query finishes
     * it stays false even when connected.
     */
    override val isSetup get() = billingClient.isReady && products.isNotEmpty()

    override val isStoreAvailable: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(bottle) ==
                ConnectionResult.SUCCESS

    override val isSubscriptionsSupported: Boolean
        get() = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Successful acknowledgement needs no action; failures go to the waiting callback or a toast.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
            }
            else -> {
                giveOutError(billingResult.errorMessage())
            }
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Code 2637 re-runs setup whatever the result; the dialog's code 4234 does so only on
        // RESULT_OK.
        return if (requestCode == 2637) {
            setup()
            true
        } else if (requestCode == 4234 && resultCode == Activity.RESULT_OK) {
            setup()
            true
        } else {
            false
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "onConsumeResponse() thread: ${Thread.currentThread()}")
                // Removes every entry with the consumed token, ending that purchase's flow.
                purchases.removeAll { it.purchaseToken == purchaseToken }
            }
            // A generic ERROR retries finishing the purchase for each of its products, which
            // reports success to the waiting callback again.
            BillingClient.BillingResponseCode.ERROR -> {
                Log.d(TAG, "onConsumeResponse() thread: ${Thread.currentThread()} failed, retry consume")
                val p = purchases.firstOrNull {
                    it.purchaseToken == purchaseToken
                } ?: return
                for (skuID in p.products) {
                    val product = products.firstOrNull { product -> product.productId == skuID }
                            ?: return
                    val productType = product.productType
                    finishPurchase(p, productType)
                }
            }
            else -> {
                giveOutError(billingResult.errorMessage())
            }
        }
    }

    /**
     * The parameter shadows the purchases field, so this.purchases is the stored list.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    Log.d(TAG, "onPurchasesUpdated() thread: ${Thread.currentThread()}")
                    for (p in purchases.reversed()) {
                        // Adds only unseen order ids, but still sends each purchase through
                        // handlePurchase.
                        if (this.purchases.none { it.orderId == p.orderId }) {
                            this.purchases.add(p)
                        }
                        handlePurchase(p)
                    }
                } else {
                    // OK with no purchase list is treated as an error.
                    giveOutError(billingResult.errorMessage())
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // cancelled by the user, nothing to report
            }
            else -> {
                giveOutError(billingResult.errorMessage())
            }
        }
    }

    override fun purchase(context: Context, productId: String, payload: DeveloperPayload,
                          onFinish: (Boolean, String?) -> Unit) {
        purchaseGeneral(context, productId, payload, onFinish)
    }

    override fun resetIsInPayment() {
    }

    override fun setup() {
        Log.d(TAG, "Starting billing setup")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected.")
                // After a disconnect, ack and login messages are ignored until setup succeeds
                // again.
                subscriptions.forEach { it.unsubscribe() }
                subscriptions = emptyArray()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "Billing setup finished")
                Log.d(TAG, billingResult.errorMessage())
                connectionResult = billingResult
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Old subscriptions are dropped first so a repeated setup does not handle
                        // each message twice.
                        subscriptions.forEach { it.unsubscribe() }
                        subscriptions = arrayOf(
                                bottle.gameData.observeDataNotEmpty<PurchaseAckMessage>("android_purchase_ack").subscribe {
                                    onPurchaseAck(it)
                                },
                                bottle.gameData.observeDataNotEmpty<LoginMessage>("login").subscribe {
                                    // Every login message reloads products and purchases from
                                    // scratch.
                                    initialize()
                                })
                    }
                }

            }
        })
    }

    override fun subscribe(context: Context, subscriptionId: String, payload: DeveloperPayload,
                           onFinish: (Boolean, String?) -> Unit) {
        // Same flow as purchase; consume or acknowledge is chosen later from the product type in
        // the loaded details.
        purchaseGeneral(context, subscriptionId, payload, onFinish)
    }
}
