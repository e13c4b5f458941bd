/*
 * Turns an incoming push message into a system notification, but only while the app is not
 * resumed. The data map is parsed into FcmData and passed to NotificationControl. UPDATE messages
 * are dropped when MarketUtils reports that no update is needed.
 */
package com.privinix.spinthebottle.notification

import android.util.Log

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.Lifecycle
import com.privinix.spinthebottle.utils.MarketUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BottleFirebaseMessageService : FirebaseMessagingService() {

    private val bottle by lazy { application as Bottle }
    private val notificationControl by lazy { NotificationControl(application) }
    private val lifecycle by lazy { bottle.lifecycle }

    override fun onMessageReceived(msg: RemoteMessage) {
        Log.d("FCM", "Got fcm with data: ${msg.data}")
        // The type is uppercased and matched by enum name, so "update" gives UPDATE, and an
        // unknown or missing type gives DEFAULT; missing fields become empty strings.
        val fcmData = FcmData(msg.data["type"]?.uppercase()
            ?.let { type -> NotificationType.values().firstOrNull { it.name == type } } ?: NotificationType.DEFAULT,
            msg.data["title"] ?: "",
            msg.data["text"] ?: "",
            msg.data["uid"] ?: "",
            msg.data["version"] ?: "")

        if (lifecycle.state != Lifecycle.State.RESUMED && fcmData.title.isNotEmpty() && fcmData.text.isNotEmpty()) {
            if (fcmData.type == NotificationType.UPDATE && !MarketUtils.isUpdateNeeded(applicationContext, fcmData.version))
                return
            notificationControl.showNotification(fcmData)
        }
    }

}
