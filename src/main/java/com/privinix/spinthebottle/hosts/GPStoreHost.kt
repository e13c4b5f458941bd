/*
 * Bridges billing calls from JavaScript to billingClient. Each js_ method reads its arguments from
 * a JSONObject, builds parameter objects and either returns a JSONObject at once or returns a q
 * that a listener completes later. js_startConnection swaps in empty detail caches. The companion
 * handlers fill productDetailsById and skuDetailsById from query replies. The two launch methods
 * look items up there by id, so an item must be queried after the last connect before it can be
 * bought. launchBillingFlow checks the chosen items, builds a Bundle, waits on a future for a
 * reply Bundle and starts ProxyBillingActivity with the pending intent from that reply.
 */
package com.privinix.spinthebottle.hosts

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.s

import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.g_2
import com.privinix.spinthebottle.activity.NavigationActivity

import ff.q
import ff.r_2

import gpstore.ConsumeCallback
import gpstore.ProductDetailsCallback
import gpstore.PurchasesCallback
import gpstore.PurchasesUpdatedCallback
import gpstore.SkuDetailsCallback

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import jsbridge.JsHost
import jsbridge.JsonUtils

import l2.e_2
import l2.f_2
import l2.h0_2
import l2.i0_2
import l2.j0_2
import l2.k0_2
import l2.k_2
import l2.x_2

import o5.b4_2
import o5.u_2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds one billingClient for the whole life of the host, built with
 * PurchasesUpdatedCallback(this) and with activity as its first argument. activity also supplies
 * the intent read for PROXY_PACKAGE and is the target of startActivity and sendEvent.
 */
class GPStoreHost(val activity: NavigationActivity) : JsHost {

    /**
     * Maps a product id, the c field of each d_2, to the d_2 last stored for it by
     * onProductDetailsQueried. js_launchBillingFlow reads it. A repeated id overwrites the earlier
     * entry. js_startConnection replaces the whole map with an empty one, so ids fetched before a
     * reconnect must be queried again.
     */
    var productDetailsById = LinkedHashMap<String, d_2>()
    /**
     * Same role for SkuDetails keyed by c(). onSkuDetailsQueried fills it, js_launchBillingFlowSku
     * reads it, and each js_startConnection empties it.
     */
    var skuDetailsById = LinkedHashMap<String, SkuDetails>()

    /**
     * Created eagerly with the host. The same instance serves every js_ method and
     * launchBillingFlow, and is passed into the j0_2, h0_2, l_2 and k_2 tasks.
     */
    val billingClient =
        a_2(activity, PurchasesUpdatedCallback(this), true)

    /**
     * Only calls a() on the client. The detail caches stay filled until the next
     * js_startConnection replaces them.
     */
    fun js_endConnection() {
        billingClient.a()
    }

    /**
     * Returns the client's a field unchanged; no mapping of values happens here.
     */
    fun js_getConnectionState(): Int {
        val billingClient = billingClient
        return billingClient.a
    }

    /**
     * Picks a g_2 result for the feature name in p. When b() is false, every name gets g_2.j and
     * no flag is read. Otherwise each name is tied to one boolean field of the client: true gives
     * g_2.i, and false gives a failure value of its own. "ccc" and "eee" share flag r, while "ggg"
     * and "hhh" both read flag t but fail with g_2.v and g_2.w. A missing "feature" key throws
     * JSONException.
     */
    fun js_isFeatureSupported(p: JSONObject): JSONObject {
        val feature: String = p.getString("feature")
        val billingClient = billingClient
        val result: c_2 = when {
            !billingClient.b() -> g_2.j
            else -> when (feature) {
                "subscriptions" -> if (billingClient.h) g_2.i else g_2.l
                "subscriptionsUpdate" -> if (billingClient.i) g_2.i else g_2.m
                "priceChangeConfirmation" -> if (billingClient.l) g_2.i else g_2.o
                "bbb" -> if (billingClient.o) g_2.i else g_2.t
                "aaa" -> if (billingClient.q) g_2.i else g_2.p
                "ddd" -> if (billingClient.p) g_2.i else g_2.r
                "ccc", "eee" -> if (billingClient.r) g_2.i else g_2.q
                "fff" -> if (billingClient.s) g_2.i else g_2.s
                "ggg" -> if (billingClient.t) g_2.i else g_2.v
                "hhh" -> if (billingClient.t) g_2.i else g_2.w
                else -> {
                    // An unknown name does not throw. It falls through to g_2.u, so JS tells an
                    // unknown name from an unsupported feature only by the result value.
                    u_2.f("BillingClient", "Unsupported feature: $feature")
                    g_2.u
                }
            }
        }
        // Goes through s.d with a null payload, the same call shape used by js_startConnection and
        // launchBillingFlow.
        return s.d(result, null)
    }

    /**
     * This is the same b() check that js_consumeAsync, js_queryProductDetailsAsync and
     * launchBillingFlow make before they schedule work. A true value holds only at the moment of
     * the call.
     */
    fun js_isReady(): Boolean = billingClient.b()

    /**
     * Returns the future before the consume completes; ConsumeCallback holds it. There are three
     * routes. If b() is false, the listener gets g_2.j at once. Otherwise j() schedules j0_2 with
     * a 30000 ms limit and k0_2 as its second task. If j() returns null, the listener gets
     * client.h() instead. In both direct routes the listener also receives the purchase token.
     */
    fun js_consumeAsync(p: JSONObject): q<JSONObject> {
        val result: r_2<JSONObject> = af.a_2.a()
        // A missing key makes getString throw JSONException before the future is returned, so the
        // JS call fails at once rather than through the future.
        val token = p.getString("purchaseToken")
            ?: throw IllegalArgumentException("Purchase token must be set")
        val consumeParams = f_2()
        consumeParams.a = token
        val listener = ConsumeCallback(result)
        // Tested before anything is scheduled, so no task is queued on a client for which b() is
        // false.
        if (!billingClient.b()) {
            listener.a(g_2.j, consumeParams.a)
        } else billingClient
            .j(
                j0_2(billingClient, consumeParams, listener),
                30000L,
                k0_2(consumeParams, listener),
                billingClient.f()
            ) ?: listener.a(billingClient.h(), consumeParams.a)
        return result
    }

    /**
     * Hands the type string straight to k() with a PurchasesCallback that holds the future. This
     * method makes no b() check of its own, so the outcome on a client for which b() is false
     * depends on k() alone.
     */
    fun js_queryPurchasesAsync(p: JSONObject): q<JSONObject> {
        val result: r_2<JSONObject> = af.a_2.a()
        // As in js_consumeAsync, a missing key throws JSONException here, before any future
        // exists.
        val productType = p.getString("productType")?:
            throw IllegalArgumentException("Product type must be set")
        val listener = PurchasesCallback(result)
        billingClient.k(productType, listener)
        return result
    }

    /**
     * Builds one e_2.b_2 per productList entry, wraps them all in one e_2 and sends it to the
     * client. Validation happens before any client call and throws instead of failing the future:
     * an entry typed "first_party" is rejected, the list must not be empty, and all entries must
     * share one type. play_pass_subs entries are left out of that type count. Example: types
     * [subs, play_pass_subs] give the set {subs} and pass, while [subs, inapp] throw.
     */
    fun js_queryProductDetailsAsync(p: JSONObject): q<JSONObject> {
        val result: r_2<JSONObject> = af.a_2.a()
        val p1 = p.getJSONArray("productList")
        val obj0: ArrayList<JSONObject> = ArrayList()
        val n0 = p1.length()
        // Each element is cast to JSONObject, so an entry that is not an object throws
        // ClassCastException here.
        for (i: Int in 0..<n0) obj0.add(p1[i] as JSONObject)
        val obj1: Iterable<JSONObject> = obj0
        val collection0 = ArrayList<com.android.billingclient.api.e_2.b_2>(obj0.size)
        for (p1a: JSONObject in obj1) {
            val obj = p1a
            val p0 = obj.getString("productId")
            val s = obj.getString("productType")
            val builder = com.android.billingclient.api.e_2.b_2.a_2()
            builder.a = p0
            builder.b = s
            // Every "first_party" entry throws, because this code never sets the doc id that the
            // message asks for.
            if ("first_party" == s) {
                throw IllegalArgumentException(
                    "Serialized doc id must be provided for first party products.")
            }
            if (builder.a == null) throw IllegalArgumentException("Product id must be provided.")
            if (builder.b == null) throw IllegalArgumentException("Product type must be provided.")
            collection0.add(com.android.billingclient.api.e_2.b_2(builder))
        }
        val builder1 = com.android.billingclient.api.e_2.a_2()
        // Checked after the loop, so an empty productList builds nothing and throws here.
        if (collection0.isEmpty())
            throw IllegalArgumentException("Product list cannot be empty.")
        // Collects the distinct types other than play_pass_subs. More than one value means mixed
        // types. A list made only of play_pass_subs leaves the set empty and passes.
        val hashSet = HashSet<String>()
        for (productParams in collection0) {
            if ("play_pass_subs" != productParams.b)
                hashSet.add(productParams.b)
        }
        if (hashSet.size > 1) throw IllegalArgumentException(
            "All products should be of the same product type.")
        builder1.a = b4_2.u(collection0)
        val queryProductDetailsParams = com.android.billingclient.api.e_2(builder1)
        val client = billingClient
        val listener = ProductDetailsCallback(result, this)
        // Each route ends in ProductDetailsCallback. If b() is false, it gets g_2.j with an empty
        // list. If the client's s flag is false, it gets g_2.s with an empty list. Otherwise h0_2
        // is scheduled with a 30000 ms limit and i0_2 as its second task, and a null return from
        // j() gives client.h() with an empty list.
        when {
            !client.b() -> listener.a(g_2.j, ArrayList())
            !client.s -> {
                u_2.f("BillingClient", "Querying product details is not supported.")
                listener.a(g_2.s, ArrayList())
            }
            else -> client.j(h0_2(client, queryProductDetailsParams, listener),
                30000L, i0_2(listener), client.f()) ?: listener.a(client.h(), ArrayList())
        }
        return result
    }

    /**
     * Copies the ids in productList into the builder's b field and sets its a field to
     * productType. It then passes builder.a() to d() with a SkuDetailsCallback that holds both the
     * future and this host. This method makes no b() check and does not validate the ids. An entry
     * that is not a String throws ClassCastException while the list is copied.
     */
    fun js_querySkuDetailsAsync(p: JSONObject): q<JSONObject> {
        val result: r_2<JSONObject> = af.a_2.a()
        val p1 = p.getJSONArray("productList")
        val obj0: ArrayList<String> = ArrayList()
        val n0 = p1.length()
        for (i: Int in 0..<n0) obj0.add(p1[i] as String)
        val s = p.getString("productType")
        val builder = com.android.billingclient.api.f_2.a_2()
        builder.b = ArrayList(obj0)
        builder.a = s
        val skuDetailsParams = builder.a()
        billingClient.d(skuDetailsParams, SkuDetailsCallback(result, this))
        return result
    }

    /**
     * Turns each {productId, offerToken?} entry into a b_2.b_3 and then hands the list to
     * launchBillingFlow. The offer token is the entry's offerToken when given, else the d field of
     * the product's a() result. If a() is null and no offerToken is sent, the token stays null and
     * NullPointerException is thrown. Example: a product whose a() is non-null, sent without
     * offerToken, uses a().d.
     */
    fun js_launchBillingFlow(p: JSONObject): JSONObject {
        val p1 = p.getJSONArray("productDetails")
        val obj0: ArrayList<JSONObject> = ArrayList()
        val n0 = p1.length()
        for (i: Int in 0..<n0) obj0.add(p1[i] as JSONObject)
        val obj1: Iterable<JSONObject> = obj0
        val collection0 = ArrayList<b_2.b_3>(obj0.size)
        for (p1a: JSONObject in obj1) {
            val obj = p1a
            val p0 = obj.getString("productId")
            val offerToken = JsonUtils.optStringOrNull("offerToken", obj)
            val builder = b_2.b_3.a_2()
            // getValue throws NoSuchElementException for an id that no product details reply has
            // stored since the last js_startConnection.
            val productDetails = productDetailsById.getValue(p0)
            builder.a = productDetails
            // The default from a() is set first, so an offerToken sent from JS overrides it.
            if (productDetails.a() != null) builder.b = productDetails.a()!!.d
            if (offerToken != null) builder.b = offerToken
            if (builder.a == null)
                throw NullPointerException(
                    "ProductDetails is required for constructing ProductDetailsParams.")
            if (builder.b == null)
                throw NullPointerException(
                    "offerToken is required for constructing ProductDetailsParams.")
            collection0.add(b_2.b_3(builder))
        }
        // The lambda runs on the fresh builder inside launchBillingFlow. Its c field gets a copy
        // of collection0, and d is left untouched, so the product path is taken.
        return launchBillingFlow(p) { it.c = ArrayList(collection0) }
    }

    /**
     * Buys one SKU. It looks up the SkuDetails stored by onSkuDetailsQueried and makes it the only
     * entry of the builder's d list. An id not queried since the last js_startConnection throws
     * NoSuchElementException from getValue.
     */
    fun js_launchBillingFlowSku(p: JSONObject): JSONObject {
        val sku = p.getString("sku")
        val skuDetails = skuDetailsById.getValue(sku)
        return launchBillingFlow(p) { it.d = arrayListOf(skuDetails) }
    }

    /**
     * Both caches are replaced before e() is called, so details fetched on an earlier connection
     * can no longer be bought. The listener's a() completes the future with the result through
     * s.d. Its b() sends an event and fails the future.
     */
    fun js_startConnection(): q<JSONObject> {
        val result: r_2<JSONObject> = af.a_2.a()
        productDetailsById = LinkedHashMap()
        skuDetailsById = LinkedHashMap()
        billingClient.e(object : e_2 {
            override fun a(billingResult: c_2) { result.K(s.d(billingResult, null)) }
            override fun b() {
                // The event is sent on every b() call, even after a() has completed the future. JS
                // can learn of a later disconnect only through this event.
                activity.sendEvent(JSONObject.NULL, "GPStore_disconnected")
                result.f(Exception("Billing disconnected"))
            }
        })
        return result
    }

    /**
     * Returns false for every request. The purchase screen is opened with startActivity, which
     * delivers no result to this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    companion object {
        // Result handlers called by the billing listeners.
        @JvmStatic
        fun onProductDetailsQueried(
            result: q<JSONObject>,
            host: GPStoreHost,
            billingResult: c_2,
            productDetailsList: List<d_2>
        ) {
            // Stores every d_2 under its c field before the reply is built, so each id in the
            // reply can be passed to js_launchBillingFlow. If an id repeats, the later entry wins.
            for (productDetails in productDetailsList) {
                host.productDetailsById[productDetails.c] = productDetails
            }
            // Each d_2 becomes one JSON object. Optional parts appear only when present:
            // oneTimePurchaseOfferDetails when a() is non-null, subscriptionOfferDetails when j is
            // non-null, and offerId only when b is non-null.
            val arr = productDetailsList.map { productDetails ->
                JSONObject().apply {
                    put("description", productDetails.g)
                    put("name", productDetails.f)
                    productDetails.a()?.let { oneTimePurchaseOfferDetails ->
                        put(
                            "oneTimePurchaseOfferDetails",
                            JSONObject().apply {
                                put("formattedPrice", oneTimePurchaseOfferDetails.a)
                                // Written as a string rather than a JSON number. For example, a
                                // micros value of 1990000 arrives in JS as "1990000" and must be
                                // parsed there.
                                put("priceAmountMicros", "${oneTimePurchaseOfferDetails.b}")
                                put("priceCurrencyCode", oneTimePurchaseOfferDetails.c)
                            }
                        )
                    }
                    put("productId", productDetails.c)
                    put("productType", productDetails.d)
                    productDetails.j?.let { subscriptionOfferDetailsList ->
                        put(
                            "subscriptionOfferDetails",
                            JSONArray(subscriptionOfferDetailsList.map {
                                JSONObject().apply {
                                    put("basePlanId", it.a)
                                    it.b?.let { offerId ->
                                        put("offerId", offerId)
                                    }
                                    put("offerTags", JSONArray(it.e))
                                    put("offerToken", it.c)

                                    // Every pricing phase keeps fields a to f under the key names
                                    // shown. The micros amount again goes as a string, while
                                    // billingCycleCount and recurrenceMode are put as they are.
                                    val pricingPhases = it.d
                                    put("pricingPhases", JSONObject().apply {
                                        put("pricingPhaseList",
                                            JSONArray(pricingPhases.a.map {
                                                JSONObject().apply {
                                                    put("billingCycleCount", it.e)
                                                    put("billingPeriod", it.d)
                                                    put("formattedPrice", it.a)
                                                    put("priceAmountMicros", "${it.b}")
                                                    put("priceCurrencyCode", it.c)
                                                    put("recurrenceMode", it.f)
                                                }
                                            })
                                        )
                                    })
                                }
                            })
                        )
                    }
                    put("title", productDetails.e)
                }
            }
            // The payload lists every d_2 in the order of productDetailsList, including ids that
            // were already cached.
            result.K(s.d(billingResult, JSONArray(arr)))
        }

        /**
         * Each Purchase is mapped through s.a, and the results are wrapped in one JSONArray in the
         * order of purchases.
         */
        @JvmStatic
        fun onPurchasesQueried(result: q<JSONObject>, billingResult: c_2,
            purchases: List<Purchase>) {
            result.K(s.d(billingResult, JSONArray(purchases.map(s::a))))
        }

        /**
         * The token itself is the payload, so JS can match each reply to its consume request.
         */
        @JvmStatic
        fun onPurchaseConsumed(result: q<JSONObject>, billingResult: c_2,
            purchaseToken: String) { result.K(s.d(billingResult, purchaseToken)) }

        /**
         * A null list adds nothing to skuDetailsById.
         */
        @JvmStatic
        fun onSkuDetailsQueried(
            result: q<JSONObject>,
            host: GPStoreHost,
            billingResult: c_2,
            list: List<SkuDetails>?
        ) {
            list?.forEach { skuDetails: SkuDetails ->
                host.skuDetailsById[skuDetails.c()] = skuDetails
            }
            // The values come from optString and optLong on b, so a missing key gives "" or 0
            // instead of an error. price_amount_micros is read as a long and sent as its decimal
            // string.
            result.K(s.d(billingResult, JSONArray(list?.map {
                JSONObject().apply {
                    put("title", it.b.optString("title"))
                    put("description", it.b.optString("description"))
                    put("sku", it.c())
                    put("type", it.d())
                    put("priceCurrencyCode", it.b.optString("price_currency_code"))
                    put("priceAmountMicros", it.b.optLong("price_amount_micros").toString())
                    put("price", it.b.optString("price"))
                    put("subscriptionPeriod", it.b.optString("subscriptionPeriod"))
                }
            })))
        }
    }

    // Validates the flow parameters built from the JS request and opens the purchase screen.
    fun launchBillingFlow(
        p: JSONObject,
        produce: (b_2.a_2) -> Unit
    ): JSONObject {
        // The produce lambda fills the item list on this fresh builder. Everything below reads
        // only what produce set plus the two optional ids from p.
        val builder = b_2.a_2(0)
        produce(builder)
        // An id is copied to the builder only when present in p. It reaches the Bundle later only
        // when it is non-empty.
        val obfuscatedAccountId: String? = JsonUtils.optStringOrNull("obfuscatedAccountId", p)
        val obfuscatedProfileId: String? = JsonUtils.optStringOrNull("obfuscatedProfileId", p)
        obfuscatedAccountId?.let { builder.a = it }
        obfuscatedProfileId?.let { builder.b = it }

        // Exactly one of the two lists must be non-empty, and a null list counts as empty. None or
        // both throw IllegalArgumentException before the client is used.
        val containsSkuDetails = builder.d?.isNotEmpty() ?: false
        val containsProductDetails = builder.c?.isNotEmpty() ?: false
        when {
            !containsSkuDetails && !containsProductDetails -> {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            containsSkuDetails && containsProductDetails -> {
                throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
            }
            containsSkuDetails -> {
                // SKU path. With two or more SKUs, each must share the first one's type and its
                // packageName from b. play_pass_subs on either side skips the comparison. Example:
                // [subs, subs] passes, [inapp, subs] throws "SKUs should have the same type.", and
                // [play_pass_subs, inapp] passes.
                require(!builder.d!!.contains(null)) { "SKU cannot be null." }
                if (builder.d!!.size > 1) {
                    val first = builder.d!![0]
                    val productType = first.d()
                    builder.d!!.forEach {
                        require(productType == "play_pass_subs" || it.d() == "play_pass_subs" ||
                                productType == it.d()) { "SKUs should have the same type." }
                    }
                    val packageName = first.b.optString("packageName")
                    builder.d!!.forEach {
                        require(productType == "play_pass_subs" || it.d() == "play_pass_subs" ||
                                packageName == it.b.optString("packageName")) {
                            "All SKUs must have the same package name." }
                    }
                }
            }
            else -> {
                // Product path. Index 0 is the reference and always passes the type check. A later
                // entry passes if its a.d matches the first or is play_pass_subs, but not when
                // only the first one is play_pass_subs. Example: [inapp, play_pass_subs] passes,
                // while [play_pass_subs, inapp] throws. The packageName check skips play_pass_subs
                // on either side.
                val firstProduct = builder.c!![0]
                for (i in 0 until builder.c!!.size) {
                    val product = builder.c!![i]
                    require(product != null) { "ProductDetailsParams cannot be null." }
                    require(i == 0 ||
                            product.a.d == firstProduct.a.d || product.a.d == "play_pass_subs") {
                        "All products should have same ProductType." }
                }
                val packageName = firstProduct.a.b.optString("packageName")
                builder.c!!.forEach {
                    require(firstProduct.a.d == "play_pass_subs" ||
                            it.a.d == "play_pass_subs" || packageName == it.a.b.optString("packageName")) {
                        "All products must have the same package name." }
                }
            }
        }
        val flowParams = b_2()
        // Only the first item's packageName is read. flowParams.a becomes true when it is
        // non-empty, and it then counts among the extra settings that need the client's k flag.
        val skuPackageName = containsSkuDetails && !TextUtils.isEmpty(
            builder.d!![0].b.optString("packageName"))
        val productDetailsParamsPackageName = if (containsProductDetails)
            builder.c!![0].a.b.optString("packageName") else null
        flowParams.a = skuPackageName || productDetailsParamsPackageName?.isEmpty() == false
        flowParams.b = builder.a
        flowParams.c = builder.b
        val updateSkusBuilder = builder.e
        val containsSkuId = !TextUtils.isEmpty(null)
        val containsOldSkuPurchaseToken = !TextUtils.isEmpty(null)
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (containsSkuId || containsOldSkuPurchaseToken) {
            require(!hasExternalTransactionId) {
                "Please provide Old SKU purchase information(token/id) or original external " +
                        "transaction id, not both." }
        }
        require(updateSkusBuilder.a || containsSkuId || containsOldSkuPurchaseToken ||
                hasExternalTransactionId) {
            "Old SKU purchase information(token/id) or original external transaction id must be" +
                    " provided." }
        val updateSKUsParams = b_2.c_2()
        updateSKUsParams.a = null
        updateSKUsParams.c = 0
        updateSKUsParams.b = null
        flowParams.d = updateSKUsParams
        // f is never null: it holds a copy of the SKU list or an empty list. After the checks
        // above, an empty f means the product list is non-empty, and the !! on justOneProduct
        // relies on this.
        flowParams.f = builder.d?.let {ArrayList(it)} ?: ArrayList()
        flowParams.g = false
        flowParams.e = builder.c?.let { b4_2.u(it) } ?: o5.b_2.f
        val client = billingClient
        // Every early exit below follows one pattern. It takes a g_2 value, passes it with a code
        // to x_2.c, hands it to client.g and returns it from the load block.
        val billingResult: c_2 = run load@{
            when {
                !client.b() -> {
                    g_2.j
                        .apply {
                            x_2.c(2, 2, this)
                            client.g(this)
                        }
                }
                else -> {
                    // The first SKU gives the productType and productId passed to the scheduled
                    // task; when there is none, the first product gives them. Later items reach
                    // only the Bundle.
                    val skusToUpdate: List<SkuDetails> = ArrayList(flowParams.f)
                    val justOneSku = skusToUpdate.firstOrNull()
                    val justOneProduct = flowParams.e.firstOrNull()
                    val productType: String
                    val productId: String
                    if (justOneSku != null) {
                        productType = justOneSku.d()
                        productId = justOneSku.c()
                    } else {
                        productType = justOneProduct!!.a.d
                        productId = justOneProduct.a.c
                    }
                    when {
                        productType == "subs" && !client.h -> {
                            u_2.f("BillingClient", "Current client doesn't support subscriptions.")
                            g_2.l
                                .apply {
                                    x_2.c(9, 2, this)
                                    client.g(this)
                                }
                        }
                        (flowParams.b != null || flowParams.c != null ||
                                updateSKUsParams.b != null ||
                                updateSKUsParams.c != 0 ||
                                flowParams.a ||
                                flowParams.g) &&
                                !client.k -> {
                            u_2.f("BillingClient", "Current client doesn't support extra params for buy" +
                                    " intent.")
                            g_2.g
                                .apply {
                                    x_2.c(18, 2, this)
                                    client.g(this)
                                }
                        }
                        skusToUpdate.size > 1 && !client.r -> {
                            u_2.f("BillingClient", "Current client doesn't support multi-item purchases.")
                            g_2.q
                                .apply {
                                    x_2.c(19, 2, this)
                                    client.g(this)
                                }
                        }
                        flowParams.e.isNotEmpty() && !client.s -> {
                            u_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            g_2.s
                                .apply {
                                    x_2.c(20, 2, this)
                                    client.g(this)
                                }
                        }
                        else -> {
                            // There are two request routes. If k is false, only productId and
                            // productType go to l_2, with no Bundle. If k is true, the Bundle
                            // built below goes to k_2 along with flowParams. In both routes j()
                            // gets a 5000 ms limit, no second task and client.c.
                            val future: Future<*> = if (!client.k) {
                                client.j(
                                    l2.l_2(
                                        client,
                                        productId,
                                        productType
                                    ),
                                    5000L, null, client.c
                                )
                            } else {
                                // Becomes true only when skuPackageName is written below, and it
                                // can make the scene value 15.
                                var hasSkuPackageName = false
                                // The Bundle starts with client.b under playBillingLibraryVersion.
                                // Each later entry is added only when its value is set, so an
                                // unset value leaves its key out rather than storing an empty
                                // string or false.
                                val extraParams = Bundle().apply {
                                    putString(
                                        "playBillingLibraryVersion",
                                        client.b
                                    )
                                    val replaceSkusProrationMode = updateSKUsParams.c
                                    if (replaceSkusProrationMode != 0) {
                                        putInt(
                                            "prorationMode",
                                            replaceSkusProrationMode
                                        )
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        putString(
                                            "accountId",
                                            flowParams.b
                                        )
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        putString(
                                            "obfuscatedProfileId",
                                            flowParams.c
                                        )
                                    }
                                    if (flowParams.g) {
                                        putBoolean(
                                            "isOfferPersonalizedByDeveloper",
                                            true
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        putStringArrayList(
                                            "skusToReplace",
                                            ArrayList(Arrays.asList<String?>(null))
                                        )
                                    }
                                    if (!TextUtils.isEmpty(updateSKUsParams.a)) {
                                        putString(
                                            "oldSkuPurchaseToken",
                                            updateSKUsParams.a
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        putString(
                                            "oldSkuPurchaseId",
                                            null
                                        )
                                    }
                                    if (!TextUtils.isEmpty(updateSKUsParams.b)) {
                                        putString(
                                            "originalExternalTransactionId",
                                            updateSKUsParams.b
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        putString(
                                            "paymentsPurchaseParams",
                                            null
                                        )
                                    }
                                    // Each of these booleans is written only when both client
                                    // fields of its pair are true.
                                    if (client.m && client.v) {
                                        putBoolean(
                                            "enablePendingPurchases",
                                            true
                                        )
                                    }
                                    if (client.u && client.w) {
                                        putBoolean(
                                            "enablePendingPurchaseForSubscriptions",
                                            true
                                        )
                                    }
                                    if (client.x) {
                                        putBoolean(
                                            "enableAlternativeBilling",
                                            true
                                        )
                                    }
                                    when {
                                        // Product path. SKU_OFFER_ID_TOKEN_LIST always gets one
                                        // token per product. The h tokens and i ids are added only
                                        // when non-empty. Products after the first fill
                                        // additionalSkus and additionalSkuTypes with their c and
                                        // d. Example: three products give a three-entry token list
                                        // and two-entry additional lists. The list has at least
                                        // one product here, so the capacity size - 1 is never
                                        // negative.
                                        skusToUpdate.isEmpty() ->
                                            with(flowParams.e) {
                                                val offerTokenArrayList: ArrayList<String> = ArrayList()
                                                val skuDetailsTokenArrayList: ArrayList<String> =
                                                    ArrayList()
                                                val serializedDocIdArrayList: ArrayList<String> =
                                                    ArrayList()
                                                val additionalSkusList1: ArrayList<String> =
                                                    ArrayList(size - 1)
                                                val additionalSkuTypesList1: ArrayList<String> =
                                                    ArrayList(size - 1)
                                                for (n1 in indices) {
                                                    get(n1).a.let {
                                                        if (!it.h.isEmpty()) {
                                                            skuDetailsTokenArrayList.add(it.h)
                                                        }
                                                    }
                                                    offerTokenArrayList.add(get(n1).b)
                                                    get(n1).a.i.let {
                                                        if (!TextUtils.isEmpty(it)) {
                                                            serializedDocIdArrayList.add(it)
                                                        }
                                                    }
                                                    if (n1 > 0) {
                                                        additionalSkusList1.add(get(n1).a.c)
                                                        additionalSkuTypesList1.add(get(n1).a.d)
                                                    }
                                                }
                                                putStringArrayList(
                                                    "SKU_OFFER_ID_TOKEN_LIST",
                                                    offerTokenArrayList
                                                )
                                                if (skuDetailsTokenArrayList.isNotEmpty()) {
                                                    putStringArrayList(
                                                        "skuDetailsTokens",
                                                        skuDetailsTokenArrayList
                                                    )
                                                }
                                                if (serializedDocIdArrayList.isNotEmpty()) {
                                                    putStringArrayList(
                                                        "SKU_SERIALIZED_DOCID_LIST",
                                                        serializedDocIdArrayList
                                                    )
                                                }
                                                if (additionalSkusList1.isNotEmpty()) {
                                                    putStringArrayList(
                                                        "additionalSkus",
                                                        additionalSkusList1
                                                    )
                                                    putStringArrayList(
                                                        "additionalSkuTypes",
                                                        additionalSkuTypesList1
                                                    )
                                                }
                                            }
                                        else -> {
                                            // SKU path. Each per-SKU list gets one entry for every
                                            // SKU, empty or not, so positions line up with
                                            // skusToUpdate. A list enters the Bundle only if at
                                            // least one entry is non-empty, or non-zero for offer
                                            // types. skuDetailsTokens is the exception: it skips
                                            // empty tokens, so its positions can shift. Example:
                                            // offer_type values 0 and 2 put [0, 2] under
                                            // SKU_OFFER_TYPE_LIST.
                                            val skuOfferTokenArrayList: ArrayList<String> =
                                                ArrayList()
                                            val skuOfferIdArrayList: ArrayList<String> =
                                                ArrayList()
                                            val skuOfferTypeArrayList: ArrayList<Int> =
                                                ArrayList()

                                            var hasToken_ = false
                                            var hasOfferId_ = false
                                            var hasOfferType_ = false
                                            var hasSerializedDocId_ = false
                                            val serializedDocIdArrayList: ArrayList<String> =
                                                ArrayList()
                                            val skuDetailsToken: ArrayList<String> = ArrayList()
                                            val additionalSkusList: ArrayList<String> =
                                                ArrayList()
                                            val additionalSkuTypesList: ArrayList<String> =
                                                ArrayList()

                                            // Every SKU after the first one is sent as an additional SKU.
                                            var i = 1
                                            while (i < skusToUpdate.size) {
                                                additionalSkusList.add(skusToUpdate[i].c())
                                                additionalSkuTypesList.add(skusToUpdate[i].d())
                                                i++
                                            }
                                            for (sku in skusToUpdate) {
                                                val token = sku.b
                                                    .optString("skuDetailsToken")
                                                if (!token.isEmpty()) {
                                                    skuDetailsToken.add(token)
                                                }
                                                // offer_id_token is used when offerIdToken is
                                                // missing or empty.
                                                val offerIdToken = sku.b
                                                    .optString("offerIdToken")
                                                    .ifEmpty { sku.b.optString("offer_id_token") }
                                                skuOfferTokenArrayList.add(offerIdToken)
                                                val offerId = sku.b
                                                    .optString("offer_id")
                                                skuOfferIdArrayList.add(offerId)
                                                val offerType = sku.b
                                                    .optInt("offer_type")
                                                skuOfferTypeArrayList.add(offerType)

                                                val serializedDocId = sku.b
                                                    .optString("serializedDocid")
                                                serializedDocIdArrayList.add(serializedDocId)

                                                hasToken_ = hasToken_ || !TextUtils
                                                    .isEmpty(offerIdToken)
                                                hasOfferId_ = hasOfferId_ || !TextUtils
                                                    .isEmpty(offerId)
                                                hasOfferType_ = hasOfferType_ || (offerType != 0)
                                                hasSerializedDocId_ = hasSerializedDocId_ || !TextUtils
                                                    .isEmpty(serializedDocId)
                                            }

                                            if (skuDetailsToken.isNotEmpty()) {
                                                putStringArrayList(
                                                    "skuDetailsTokens", skuDetailsToken
                                                )
                                            }
                                            if (hasToken_) {
                                                putStringArrayList(
                                                    "SKU_OFFER_ID_TOKEN_LIST",
                                                    skuOfferTokenArrayList
                                                )
                                            }
                                            if (hasOfferId_) {
                                                putStringArrayList(
                                                    "SKU_OFFER_ID_LIST",
                                                    skuOfferIdArrayList
                                                )
                                            }
                                            if (hasOfferType_) {
                                                putIntegerArrayList(
                                                    "SKU_OFFER_TYPE_LIST",
                                                    skuOfferTypeArrayList
                                                )
                                            }
                                            if (hasSerializedDocId_) {
                                                putStringArrayList(
                                                    "SKU_SERIALIZED_DOCID_LIST",
                                                    serializedDocIdArrayList
                                                )
                                            }
                                            // Written only for two or more SKUs. Both lists were
                                            // filled from index 1, so each holds size - 1 entries.
                                            if (skusToUpdate.size > 1) {
                                                putStringArrayList(
                                                    "additionalSkus", additionalSkusList
                                                )
                                                putStringArrayList(
                                                    "additionalSkuTypes", additionalSkuTypesList
                                                )
                                            }
                                        }
                                    }
                                    when {
                                        // Runs after either path. If SKU_OFFER_ID_TOKEN_LIST was
                                        // written and the client's p flag is false, the load block
                                        // returns g_2.r from inside the Bundle builder and nothing
                                        // is scheduled. The product path always writes that key,
                                        // so with p false every product launch ends here.
                                        !containsKey("SKU_OFFER_ID_TOKEN_LIST") || client.p -> {}
                                        else -> {
                                            return@load g_2.r
                                                .apply {
                                                    x_2.c(21, 2, this)
                                                    client.g(this)
                                                }
                                        }
                                    }
                                    when {
                                        // skuPackageName comes from the first SKU when its
                                        // packageName is non-empty, otherwise from the first
                                        // product. Either case sets hasSkuPackageName.
                                        justOneSku != null &&
                                                !TextUtils.isEmpty(justOneSku.b
                                                    .optString("packageName")) -> {
                                            putString(
                                                "skuPackageName", justOneSku.b
                                                    .optString("packageName")
                                            )
                                            hasSkuPackageName = true
                                        }
                                        justOneProduct != null &&
                                                !TextUtils.isEmpty(justOneProduct.a.b
                                                    .optString("packageName")) -> {
                                            putString(
                                                "skuPackageName", justOneProduct.a.b
                                                    .optString("packageName")
                                            )
                                            hasSkuPackageName = true
                                        }
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        putString("accountName", null)
                                    }
                                    // Extract the proxy package name from the intent.
                                    activity.intent?.let {
                                        if (!TextUtils.isEmpty(it.getStringExtra("PROXY_PACKAGE"))) {
                                            val proxyPackageNameString = it.getStringExtra(
                                                "PROXY_PACKAGE")!!
                                            putString("proxyPackage", proxyPackageNameString)
                                            try {
                                                val proxyPackageVersion = client.e.packageManager
                                                    .getPackageInfo(proxyPackageNameString, 0).versionName
                                                putString("proxyPackageVersion", proxyPackageVersion)
                                            } catch (exception: PackageManager.NameNotFoundException) {
                                                putString("proxyPackageVersion", "package not found")
                                            }
                                        }
                                    } ?: u_2.f(
                                        "BillingClient", "Activity's intent is null.")
                                }

                                // Chooses the value passed to k_2, and the first match wins: 17 if
                                // s is set and there is a product, 15 if q is set and
                                // skuPackageName was written, 9 if m is set, else 6. Example: one
                                // SKU with a packageName on a client with s and q true gives 15,
                                // because justOneProduct is null on the SKU path.
                                val scene_type = if (client.s && justOneProduct != null)
                                    17
                                else if (client.q && hasSkuPackageName)
                                    15
                                else if (client.m)
                                    9
                                else
                                    6
                                client.j(
                                    k_2(client, scene_type, productId, productType, flowParams, extraParams),
                                    5000L, null, client.c
                                )
                            }

                            // Blocks the calling thread up to 5000 ms for the reply Bundle.
                            // Timeout and cancellation are stored in exception and reported as
                            // g_2.k after the try. Any other exception returns g_2.j at once,
                            // including a NullPointerException from the !! on a null bundle.
                            var exception: Exception? = null
                            try {
                                val bundle = future.get(
                                    5000L, TimeUnit.MILLISECONDS
                                ) as Bundle?
                                val responseCode = u_2.a(bundle, "BillingClient")
                                val debugMessage = u_2.d(bundle, "BillingClient")
                                // A non-zero code is returned as a new c_2 that carries that code
                                // and the text from u_2.d, so JS sees the code from the reply
                                // rather than a fixed g_2 value.
                                if (responseCode != 0) {
                                    u_2.f(
                                        "BillingClient", "Unable to buy item, Error response code: $responseCode"
                                    )
                                    return@load c_2().apply {
                                        a = responseCode
                                        b = debugMessage
                                    }.apply {
                                        x_2.c(3, 2, this)
                                        client.g(this)
                                    }
                                }
                                // The pending intent stored under BUY_INTENT is forwarded to
                                // ProxyBillingActivity, started from activity. The purchase
                                // outcome itself is not part of this method's return value.
                                val intent = Intent(this.activity, ProxyBillingActivity::class.java).apply {
                                    putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                }
                                this.activity.startActivity(intent)
                            } catch (e: TimeoutException) {
                                exception = e
                            } catch (e: CancellationException) {
                                exception = e
                            } catch (e: Exception) {
                                u_2.g("BillingClient", "Exception while launching billing flow. Try to " +
                                        "reconnect", e)
                                return@load g_2.j
                                    .apply {
                                        x_2.c(5, 2, this)
                                        client.g(this)
                                    }
                            }
                            if (exception != null) {
                                u_2.g("BillingClient", "Time out while launching billing flow. " +
                                        "Try to reconnect", exception)
                                return@load g_2.k
                                    .apply {
                                        x_2.c(4, 2, this)
                                        client.g(this)
                                    }
                            }
                            // Reached only when startActivity returned without throwing.
                            g_2.i
                        }
                    }
                }
            }
        }
        // Success and every failure exit of load come back in the same shape through s.d with a
        // null payload. JS reads the outcome from the result object rather than from an exception.
        return s.d(billingResult, null)
    }
}
