/*
 * Receives FCM token refresh callbacks. Its dependencies are injected from the application
 * component when it is built. onTokenRefresh only reads the current token, using an empty string
 * when there is none, and logs it.
 */
package com.privinix.spinthebottle.notification

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottlePreferences
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.api.ApiManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import javax.inject.Inject

class BottleFirebaseInstanceIdService : FirebaseInstanceIdService() {
    companion object {
        const val TAG = "FCM"
    }

    @field:Inject lateinit var api: ApiManager
    @field:Inject lateinit var state: BottleState
    @field:Inject lateinit var bottlePreferences: BottlePreferences

    /**
     * Injection runs during construction, so the lateinit fields are set before any callback
     * arrives.
     */
    init {
        Bottle.component.inject(this)
    }

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token ?: ""
        Log.d(TAG, "Refreshed FCM token: $refreshedToken")
    }

}
