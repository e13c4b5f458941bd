package com.privinix.spinthebottle.notification

/**
 * Notification ids are distinct, so notifications of different kinds do not replace each other.
 */
const val DEFAULT_NOTIFICATION_ID: Int = 0
const val IN_GAME_NOTIFICATION_ID: Int = 1
const val UPDATE_NOTIFICATION_ID: Int = 2
