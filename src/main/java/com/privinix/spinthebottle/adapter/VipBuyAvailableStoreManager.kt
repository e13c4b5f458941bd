/*
 * Wraps a StoreManager and forwards every IStoreManager member to it, with two exceptions:
 * subscription support comes from the isAvailable flag given when it is built, and
 * resetIsInPayment does nothing. Callers can set the subscriptions-supported answer on its own,
 * while purchases, subscriptions, product lookups and activity results still go through the
 * wrapped manager.
 */
package com.privinix.spinthebottle.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.store.StoreAssetsHelper
import com.privinix.spinthebottle.store.StoreManager

internal class VipBuyAvailableStoreManager(private val storeManagerReal: StoreManager, private val isAvailable: Boolean) :
    IStoreManager {
    override val assetsHelper: StoreAssetsHelper
        get() = storeManagerReal.assetsHelper
    /**
     * Returns the constructor flag and never asks the wrapped manager, so this answer can differ
     * from what the real store reports.
     */
    override val isSubscriptionsSupported: Boolean
        get() = isAvailable
    override val isBillingSupported: Boolean
        get() = storeManagerReal.isBillingSupported
    override val isSetup: Boolean
        get() = storeManagerReal.isSetup
    override val isStoreAvailable: Boolean
        get() = storeManagerReal.isStoreAvailable
    override val currencyCode: String?
        get() = storeManagerReal.currencyCode
    override val inappIds: List<String>
        get() = storeManagerReal.inappIds
    override val subsIds: List<String>
        get() = storeManagerReal.subsIds
    override val serverAnalyticsId: String?
        get() = storeManagerReal.serverAnalyticsId

    override fun setup() =
        storeManagerReal.setup()

    /**
     * Never reaches the wrapped manager, so any in-payment state that manager keeps is left
     * unchanged.
     */
    override fun resetIsInPayment() {
    }

    override fun hasProduct(productId: String): Boolean =
        storeManagerReal.hasProduct(productId)

    override fun getProductPrice(productId: String): String =
        storeManagerReal.getProductPrice(productId)

    /**
     * Forwarded whatever isSubscriptionsSupported returns; the flag only changes what callers read
     * from that property.
     */
    override fun subscribe(context: Context, subscriptionId: String, payload: DeveloperPayload, onFinish: (Boolean, String?) -> Unit) =
        storeManagerReal.subscribe(context, subscriptionId, payload, onFinish)

    override fun purchase(context: Context, productId: String, payload: DeveloperPayload, onFinish: (Boolean, String?) -> Unit) =
        storeManagerReal.purchase(context, productId, payload, onFinish)

    override fun handleStoreUnavailable(): Boolean =
        storeManagerReal.handleStoreUnavailable()

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        storeManagerReal.onActivityResult(activity, requestCode, resultCode, data)

}
