/*
 * Ban notice tagged "user_ban", with limit values, reason text and a gender flag.
 */
package com.privinix.spinthebottle.api.data.response

class UserBanMessage(
    val banned_upto: Long = 0,
    val banned_left: Long = 0,
    val banned_reason: String = "",
    val male: Boolean = true
) : BaseGameMessage("user_ban")
