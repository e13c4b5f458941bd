/*
 * Exposes app update checks, analytics events, the push token, crash reporting, the install
 * referrer and Play services status to a JsHost caller through js_-prefixed methods that read
 * their arguments from a JSONObject. Asynchronous work runs with async on the activity's
 * lifecycleScope, so each returned Deferred is cancelled along with the activity's lifecycle.
 * Synchronous methods return plain values or JSON. The update component and the FirebaseAnalytics
 * instance are built once at construction and shared by later calls, while crash-reporting calls
 * look up their component on every use through CrashlyticsAccess.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import bridge.JsHost
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.privinix.spinthebottle.activity.NavigationActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class GMSHost(
    private val activity: NavigationActivity
) : JsHost {
    private val appUpdateManager = run {
        // The update component is created once and shared
        val component = synchronized(d7.d_2::class.java) {
            // The null check runs inside the lock, so two hosts constructed at the same time
            // cannot both build the component.
            if (d7.d_2.c == null) {
                // Falls back to the activity itself when applicationContext is null.
                d7.d_2.c = d7.s(d7.i_2(activity.applicationContext ?: activity))
            }
            d7.d_2.c
        }
        // The cast throws ClassCastException if the stored value is not a d7.b_2.
        component.a.D() as d7.b_2
    }
    private val analytics = FirebaseAnalytics.getInstance(activity)

    /**
     * The options are parsed before anything is awaited, so a missing appUpdateType fails the
     * Deferred with JSONException. The awaited result of a() is then passed to b with the
     * activity, so the two tasks always run in that order.
     */
    fun js_startUpdateFlowForResult(params: JSONObject) = activity.lifecycleScope.async {
        val type = params.getInt("appUpdateType")
        val allowAssetPackDeletion = params.optBoolean("allowAssetPackDeletion", false)
        val options = d7.r_2(type, allowAssetPackDeletion)
        val info = appUpdateManager.a().await()
        appUpdateManager
            .b(info, activity, options)
            .await()
    }

    fun js_appUpdateInfo() = activity.lifecycleScope.async {
        // The !! fails the Deferred with NullPointerException if the awaited result is null.
        val result = appUpdateManager.a().await()!!
        // Each flag is true when result.a returns non-null for options built with that type number
        // and asset-pack deletion off. The code uses 1 for immediate and 0 for flexible.
        val updateTypes = mapOf(
            "immediate" to (result.a(d7.r_2(1, false)) != null),
            "flexible" to (result.a(d7.r_2(0, false)) != null),
        )
        JSONObject().apply {
            put("availableVersionCode", result.b)
            put("bytesDownloaded", result.g)
            put("clientVersionStalenessDays", result.e)
            put("installStatus", result.d)
            // Nested as its own object, for example {"immediate":true,"flexible":false}.
            put("isUpdateTypeAllowed", JSONObject(updateTypes))
            put("packageName", result.a)
            put("totalBytesToDownload", result.h)
            put("updateAvailability", result.c)
            put("updatePriority", result.f)
        }
    }

    /**
     * Only category is required: a missing action or label defaults to an empty string, and a
     * missing value defaults to 0.
     */
    fun js_trackEvent(params: JSONObject) {
        val category = params.getString("category")
        val action = params.optString("action", "")
        val label = params.optString("label", "")
        val value = params.optLong("value", 0)
        // action is not put in the bundle; it is passed to the call below as a separate argument.
        val bundle = Bundle().apply {
            putString("category", category)
            putString("label", label)
            putLong("value", value)
        }
        val measurement = analytics.a
        measurement.b(n5.c2_2(measurement, null, action, bundle, false))
    }

    fun js_queryPushToken() = activity.lifecycleScope.async {
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(v7.d_2.c())
        }
        val instanceId = messaging.b
        // A non-null messaging.b supplies the task directly. Otherwise a TaskCompletionSource is
        // handed to work queued on messaging.h, and its task is awaited instead.
        val task = if (instanceId != null) {
            instanceId.a()
        } else {
            val source = TaskCompletionSource<String>()
            messaging.h.execute(o2.c_2(1, messaging, source))
            source.task
        }
        task.await()
    }

    fun js_setUserId(params: JSONObject) {
        val identifier = params.getString("identifier")
        val metadata = CrashlyticsAccess.crashlytics.a.h.d
        // Identifier is cut to at most 1024 characters
        val userId = f8.b_2.a(1024, identifier)
        synchronized(metadata.f) {
            val current = metadata.f.reference
            // An unchanged id returns early, so the follow-up work below is only queued when the
            // value actually changes.
            if (userId == current) return
            // Compare and set both happen under the same lock, so concurrent callers cannot
            // interleave between them.
            metadata.f.set(userId, true)
        }
        metadata.b.a(f8.h_2(metadata))
    }

    fun js_setCustomKey(params: JSONObject) {
        val key = params.getString("key")
        val value = params.getString("value")
        val controller = CrashlyticsAccess.crashlytics.a.h
        // In non-debuggable builds the failure is logged and the key is dropped, so the caller
        // sees a normal return.
        try {
            controller.d.a(key, value)
        } catch (e: IllegalArgumentException) {
            val context = controller.a
            // Debuggable builds rethrow
            if (context != null && (context.applicationInfo.flags and 2) != 0) {
                throw e
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
        }
    }

    fun js_didCrashOnPreviousExecution(): Boolean {
        return CrashlyticsAccess.crashlytics.a.g
    }

    /**
     * Completes with the JSON form of the referrer details on OK. It completes exceptionally on
     * any other response code, on an error while reading, or on disconnection. Every listener path
     * ends the connection.
     */
    fun js_fetchInstallReferrer(): CompletableDeferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()
        val client = InstallReferrerClient.newBuilder(activity).build()

        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(code: Int) {
                try {
                    if (code != InstallReferrerClient.InstallReferrerResponse.OK)
                        // Throwing here sends a non-OK code into the catch below, so the Deferred
                        // completes exceptionally instead of staying pending.
                        throw Error("InstallReferrer: response $code")

                    val installReferrer = client.installReferrer
                    deferred.complete(InstallReferrerJSON(installReferrer))
                } catch (t: Throwable) {
                    deferred.completeExceptionally(t)
                }
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // If setup already completed the deferred, this call has no effect, because a
                // CompletableDeferred keeps only its first result.
                deferred.completeExceptionally(Error("InstallReferrer: service disconnected"))
                client.endConnection()
            }
        })
        return deferred
    }

    fun js_log(params: JSONObject) {
        val message = params.getString("message")
        val core = CrashlyticsAccess.crashlytics.a
        // The timestamp is relative to core.d: for example, a current time of 10500 with core.d at
        // 10000 gives 500.
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.h
        controller.e.a(e8.r_2(controller, timestamp, message))
    }

    fun js_recordException(params: JSONObject) {
        val message = params.getString("message")
        // The Error is created here, so its stack trace points into this method rather than the
        // caller's code.
        val error = Error(message)
        CrashlyticsAccess.crashlytics.a(error)
    }

    fun js_isGooglePlayServicesAvailable(): JSONObject {
        val dialogClass = r4.d_2.e
        val statusCode = dialogClass.b(activity, r4.e_2.a)
        return JSONObject().apply {
            put("errorCode", statusCode)
            put("errorString", ConnectionResult.b(statusCode))
            put(
                "isUserResolvableError", when (statusCode) {
                    // Only these four status codes count as user resolvable; every other code
                    // gives false.
                    1, 2, 3, 9 -> true
                    else -> false
                }
            )
        }
    }

    fun js_makeGooglePlayServicesAvailable(): Deferred<Void> {
        val dialogClass = r4.d_2.e
        // The returned Task is converted to a Deferred so the caller can await it like the async
        // methods.
        return dialogClass
            .c(activity)
            .asDeferred()
    }

    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * The component is resolved on each access rather than cached, so a missing component makes
     * each crash method fail with NullPointerException when called.
     */
    private object CrashlyticsAccess {
        val crashlytics: a8.h_2
            get() = v7.d_2.c().b(a8.h_2::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    }
}
