package com.privinix.spinthebottle.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload

interface IStoreManager {

    val assetsHelper: StoreAssetsHelper

    val isStoreAvailable: Boolean

    /**
     * Returns false when the store cannot be used and the user has been told why.
     */
    @Suppress("unused")
    /**
     * Show UI about incompatibility
     * @return true if there is no problems with store
     * */
    fun handleStoreUnavailable(): Boolean

    fun setup()

    val isSetup: Boolean

    val inappIds: List<String>

    val subsIds: List<String>

    fun hasProduct(productId: String): Boolean


    /**
     * @param onFinish first argument means is success, second - error message if no success
     */
    fun purchase(
        context: Context,
        productId: String,
        payload: DeveloperPayload,
        onFinish: (Boolean, String?) -> Unit,
    )


    /**
     * @param onFinish first argument means is success, second - error message if no success
     */
    fun subscribe(
        context: Context,
        subscriptionId: String,
        payload: DeveloperPayload,
        onFinish: (Boolean, String?) -> Unit,
    )

    /**
     * Clears the in-payment state so another purchase or subscription can begin.
     */
    fun resetIsInPayment()


    /**
     * Returns true when the result belonged to the store and was handled.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean

    val isBillingSupported: Boolean

    val isSubscriptionsSupported: Boolean

    val currencyCode: String?

    fun getProductPrice(productId: String): String

    val serverAnalyticsId: String?

}
