package com.privinix.spinthebottle.notification

/**
 * Names are matched against the uppercased push type.
 */
enum class NotificationType {
    SCHEDULED, UPDATE, DAILY_BONUS, STOCK, TURN, KISS, DM, DEFAULT
}
