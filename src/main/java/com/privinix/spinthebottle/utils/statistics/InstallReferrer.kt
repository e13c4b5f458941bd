/*
 * Fetches the Play install referrer once, when the object is constructed, and publishes the result
 * through the referrer deferred. The constructor opens a connection with the Bottle context. The
 * setup callback hands off to launchIO, reads the details and completes the deferred with
 * InstallReferrerData. A non-OK response or a failed read completes it exceptionally instead.
 * Completion in any form ends the connection.
 */
package com.privinix.spinthebottle.utils.statistics

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.loader.launchIO
import kotlinx.coroutines.CompletableDeferred

class InstallReferrer(
    bottle: Bottle
) : IInstallReferrer {
    override val referrer = CompletableDeferred<InstallReferrerData?>()
    private val referrerClient: InstallReferrerClient =
        InstallReferrerClient.newBuilder(bottle).build()

    init {
        // This is registered before startConnection, so the connection is ended however the
        // deferred finishes, including exceptional completion or cancellation by a caller.
        referrer.invokeOnCompletion {
            referrerClient.endConnection()
        }
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                launchIO {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            // This read can throw, so it is wrapped, and any Throwable becomes an
                            // exceptional completion rather than escaping the coroutine.
                            val details = referrerClient.installReferrer
                            val data =
                                InstallReferrerData(
                                    details.installReferrer,
                                    details.installVersion,
                                    details.referrerClickTimestampSeconds,
                                    details.installBeginTimestampSeconds,
                                    details.installBeginTimestampServerSeconds
                                )
                            referrer.complete(data)
                        } catch (e: Throwable) {
                            referrer.completeExceptionally(e)
                        }
                    } else {
                        // Any non-OK code, such as FEATURE_NOT_SUPPORTED, fails the deferred with
                        // an Error carrying the code. Callers awaiting it therefore get an
                        // exception, not null.
                        referrer.completeExceptionally(Error("responseCode: $responseCode"))
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }
}
