/*
 * Declares suspend operations that return identifiers and a store account token; each
 * implementation is awaited from a coroutine.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import com.privinix.spinthebottle.api.ApiManager

interface IFlavorUtils {
    suspend fun getAdjustId(): String
    suspend fun getAdvertisingId(context: Context): String
    suspend fun getStoreAccountToken(context: Context, activityMediator: ActivityMediator, api: ApiManager): String?
    suspend fun getDeviceIds(context: Context): Map<String, String>?
}
