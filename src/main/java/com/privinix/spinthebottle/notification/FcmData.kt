/*
 * Holds one push message's fields; each has a default, so partial payloads still build.
 */
package com.privinix.spinthebottle.notification

data class FcmData(
    val type: NotificationType = NotificationType.DEFAULT,
    val title: String = "",
    val text: String = "",
    val uid: String = "",
    val version: String = "",
)
