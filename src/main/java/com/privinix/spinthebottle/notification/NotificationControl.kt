/*
 * Builds and posts system notifications for push messages. Each notification opens
 * NavigationActivity on tap, except UPDATE, whose tap opens the market intent from MarketUtils.
 * UPDATE posts under id 2 and every other type under id 0, so a new message replaces an earlier
 * one with the same id that is still shown.
 */
package com.privinix.spinthebottle.notification

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.utils.MarketUtils
import com.privinix.spinthebottle.utils.pickColor

class NotificationControl(val context: Context) {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }
    private val color = context.pickColor(R.color.colorPrimary)
    private val bottleIntent = Intent(context, NavigationActivity::class.java)
    private val intentFlag = PendingIntent.FLAG_IMMUTABLE

    /**
     * Base builder shared by all types: it auto-cancels on tap and uses the default sound,
     * vibration and lights.
     */
    private fun dummyNotification(title: String, text: String) =
        NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(color)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setContentIntent(PendingIntent.getActivity(context, 0, bottleIntent, intentFlag))

    fun showNotification(fcm: FcmData) {
        val notification = dummyNotification(fcm.title, fcm.text)
        // These values match UPDATE_NOTIFICATION_ID and DEFAULT_NOTIFICATION_ID.
        val notificationId = when (fcm.type) {
            NotificationType.UPDATE -> 2
            else -> 0
        }

        if (fcm.type == NotificationType.UPDATE)
            notification.setContentIntent(PendingIntent.getActivity(context, 0, MarketUtils.getMarketIntent(context), intentFlag))

        // When POST_NOTIFICATIONS is not granted, the message is silently dropped.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
            notificationManager.notify(notificationId, notification.build())
    }
}
