/*
 * Registers this device for push: fetches the Firebase token asynchronously, then sends it to the
 * server and to Adjust.
 */
@file:JvmName("NotificationControlKt")

package com.privinix.spinthebottle.notification

import android.content.Context
import android.util.Log

import com.adjust.sdk.Adjust
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.SetPushTokenMessage
import com.google.firebase.messaging.FirebaseMessaging

fun sendPushToken(context: Context, api: ApiManager) {
    val instance: FirebaseMessaging = FirebaseMessaging.getInstance()
    // Both receivers get the token only on success; a failure is only logged.
    instance.token.addOnSuccessListener {
        api.send(SetPushTokenMessage(it))
        Adjust.setPushToken(it, context)
    }
        .addOnFailureListener { Log.e("GmsToken", it.message, it) }
}
