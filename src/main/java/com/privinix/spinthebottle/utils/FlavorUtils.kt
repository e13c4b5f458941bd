/*
 * Gathers device identifiers and a store account ID token for the app's API layer. getDeviceIds
 * calls getAdvertisingId and getAdjustId, and it puts the exception's message text in the map when
 * either lookup fails. getStoreAccountToken first tries a silent sign-in. Only when that throws
 * does it launch the interactive sign-in activity through activityMediator and wait for the
 * result. Each step is reported to the server as a ClientEventMessage.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import com.adjust.sdk.Adjust
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.ClientEventMessage
import com.privinix.spinthebottle.loader.withDefault
import com.privinix.spinthebottle.social.network.GoogleLegacy
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FlavorUtils : IFlavorUtils {

    /**
     * Bridges the SDK callback into a suspend call: the coroutine resumes with whatever value the
     * callback passes.
     */
    override suspend fun getAdjustId() = suspendCoroutine<String> { continuation ->
        Adjust.getAdid { adjustId -> continuation.resume(adjustId) }
    }

    override suspend fun getAdvertisingId(context: Context) = withDefault {
        // A null ID becomes an empty string, so this never returns null.
        AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
    }

    override suspend fun getDeviceIds(context: Context) = mapOf(
        "advertising_id" to try { getAdvertisingId(context) } catch (e: Throwable) { e.message.toString() },
        "adjust_id" to try { getAdjustId() } catch (e: Throwable) { e.message.toString() }
    )

    override suspend fun getStoreAccountToken(context: Context, activityMediator: ActivityMediator, api: ApiManager): String? {
        val googleClient = GoogleLegacy.getClient(context)
        api.send(ClientEventMessage("gg_auth_silent_request"))
        val silentTask = googleClient.silentSignIn()
        try {
            // Any throw here, including a failed task rethrown by await, falls through to the
            // interactive flow below.
            val token = withDefault { silentTask.await().idToken }
            api.send(ClientEventMessage("gg_auth_silent_ok"))
            return token
        } catch (ignored: Throwable) {
        }
        api.send(ClientEventMessage("gg_auth_silent_fail"))
        api.send(ClientEventMessage("gg_auth_active_request"))
        // The same code is checked in the result handler; results carrying any other request code
        // yield null.
        val ggRequestCode = 952
        activityMediator.sendAsync { activity ->
            activity.startActivityForResult(googleClient.signInIntent,
                ggRequestCode
            )
        }
        return activityMediator.onActivityResultAsync { requestCode, _, data ->
            if (requestCode == ggRequestCode) {
                val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when the intent holds a failed sign-in, which
                    // becomes null plus the fail event.
                    val account = accountTask.getResult(ApiException::class.java)
                    val token = account.idToken
                    api.send(ClientEventMessage("gg_auth_active_ok"))
                    token
                } catch (e: Throwable) {
                    api.send(ClientEventMessage("gg_auth_active_fail"))
                    null
                }
            } else {
                null
            }
        }
    }
}
