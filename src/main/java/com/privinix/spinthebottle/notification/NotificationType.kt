/*
 * Lists the push message kinds and their fixed notification ids; reusing an id replaces the shown
 * notification.
 */
package com.privinix.spinthebottle.notification


enum class NotificationType {
    SCHEDULED, UPDATE, DAILY_BONUS, STOCK, TURN, KISS, DM, DEFAULT
}

const val DEFAULT_NOTIFICATION_ID: Int = 0
const val IN_GAME_NOTIFICATION_ID: Int = 1
const val UPDATE_NOTIFICATION_ID: Int = 2
