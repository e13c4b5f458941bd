/*
 * Implements ICrashtracker on top of Firebase Crashlytics. init ensures a FirebaseApp exists. The
 * other methods forward messages, exceptions, custom keys and the user id to a Crashlytics
 * instance that is fetched lazily on first use.
 */
package com.privinix.spinthebottle.utils.statistics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class Crashtracker : ICrashtracker {

    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun init(context: Context) {
        // Initializes Firebase only when no app exists yet, so repeated init calls do nothing.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun record(throwable: Throwable) {
        crashlytics.recordException(throwable)

    }

    override fun setKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }
}
