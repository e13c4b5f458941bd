/*
 * Turns each incoming push message into a system notification, reading "type", "title" and "text"
 * from the message's data payload. The type is matched against the NotificationType names, and the
 * result picks both the notification id and where a tap leads. Nothing is posted when the user has
 * turned off notifications for the app. On API 26 and higher the channel is created before the
 * builder is given its id.
 */
package com.privinix.spinthebottle.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.notification.NotificationType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppFirebaseMessagingService : FirebaseMessagingService() {
    private val logTag = "AppFirebaseMessagingService"

    /**
     * The messaging library calls this for each delivered message, and the notification is built
     * and posted inside this one call.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(logTag, message.toIntent().toString())
        Log.d(logTag, message.data.toString())
        // Unknown or missing types fall back to DEFAULT
        val fcmType = NotificationType.values().find {
            val type = it.name
            // For a payload type of "Update", equals with ignoreCase matches the UPDATE name. A
            // missing key gives null, which matches no name.
            val messageType = message.data["type"]
            type.equals(messageType, ignoreCase = true)
        } ?: NotificationType.DEFAULT

        // Missing keys leave these null, and the notification is then built with no title or text.
        val titleText = message.data["title"]
        val contentText = message.data["text"]

        with(NotificationManagerCompat.from(this)) {
            // Returning here skips channel creation as well as the notification.
            if (!areNotificationsEnabled()) {
                return
            }

            // Create NotificationChannel, because in API 26 higher
            val channelId = getString(R.string.default_notification_channel_id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // The channel id doubles as its user-visible name. The platform accepts the same
                // id being created again on each message.
                val channel = NotificationChannel(channelId, channelId, importance)
                channel.enableVibration(true)
                channel.lightColor = Color.GREEN
                createNotificationChannel(channel)
            }

            // UPDATE notices use id 2 and every other type uses 0. A new non-update message
            // therefore replaces the previous one, while an update notice stays alongside it.
            val notificationId = when (fcmType) {
                NotificationType.UPDATE -> 2
                else -> 0
            }

            val intent = when (fcmType) {
                NotificationType.UPDATE -> {
                    // The market scheme opens the store app directly. If no activity resolves it,
                    // the https store page for the same package is used instead.
                    val uri = "market://details?id=$packageName".toUri()
                    Intent(
                            Intent.ACTION_VIEW, uri
                    ).takeIf { intent ->
                        intent.resolveActivity(packageManager) != null
                    } ?: Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                }
                else -> Intent(this@AppFirebaseMessagingService, NavigationActivity::class.java)
            }
            val builder = Builder(this@AppFirebaseMessagingService, channelId)
            builder.setSmallIcon(R.drawable.ic_notification)
            //background color of icon
            builder.color = ContextCompat.getColor(this@AppFirebaseMessagingService, R.color.colorPrimary)
            //clear when clicked
            builder.setAutoCancel(true)
            // These defaults matter only below API 26; on newer versions the channel's settings
            // govern sound, light and vibration.
            builder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            builder.setContentTitle(titleText)
            builder.setContentText(contentText)
            builder.setChannelId(channelId)
            //pending intent
            val pending = PendingIntent.getActivity(
                this@AppFirebaseMessagingService,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // The PendingIntent is marked immutable, which API 31 and higher require a mutability
            // flag for. It is also one-shot, so it can be sent only once.
            builder.setContentIntent(pending)
            //build builder to create notification instance
            val notification = builder.build()

            //show notification in notification bar
            notify(notificationId, notification)
        }
    }
}
