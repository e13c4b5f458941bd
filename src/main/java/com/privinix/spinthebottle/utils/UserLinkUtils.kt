/*
 * Colors user names in chat text. A user's sex and VIP status pick one of four colors, and
 * highlightUser places a NameSpan in that color over the user's table name inside a Spannable
 * message.
 */
package com.privinix.spinthebottle.utils

import android.text.Spannable
import android.text.Spanned
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.HaremUser
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.utils.statistics.crashtracker

class UserLinkUtils(val bottle: Bottle) {

    private fun getUserColor(user: UserShort): UserColor {
        // VIP comes from the user when it is a HaremUser, otherwise from the matching player at
        // the table, otherwise false.
        val vip = (user as? HaremUser)?.vip
            ?: bottle.gameModel.players.findPlayer(user.id)?.vip
            ?: false
        return when {
            user.male && vip -> UserColor.VIP_BOY
            user.male && !vip -> UserColor.BOY
            !user.male && vip -> UserColor.VIP_GIRL
            else -> UserColor.GIRL
        }
    }

    fun createUserHighlight(user: UserShort): NameSpan = NameSpan(
        bottle.utils.getColor(getUserColor(user).colorRes),
        bottle,
        user
    )

    /**
     * A null user gets the black_legacy color.
     */
    fun getNameColor(user: UserShort?): Int =
        user?.let { bottle.utils.getColor(getUserColor(it).colorRes) } ?: bottle.utils.getColor(R.color.black_legacy)

    fun getPlayerTableName(user: UserShort): String = bottle.gameModel.getUserName(user.id, user.name)

    fun highlightUser(message: Spannable, user: UserShort) {
        val nameToSearch = getPlayerTableName(user)

        // Only the last occurrence of the name is highlighted. If the name is missing, the message
        // is left unchanged.
        val nameStart = message.toString().lastIndexOf(nameToSearch)

        if (nameStart == -1)
            return

        // A failure while setting the span is logged and recorded, not rethrown, so the message
        // stays without the highlight.
        try {
            message.setSpan(
                createUserHighlight(user),
                nameStart,
                nameStart + nameToSearch.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            crashtracker.log("nameStart: $nameStart")
            crashtracker.log("nameStart: $nameToSearch")
            crashtracker.log("nameStart: $message")
            crashtracker.record(e)
        }

    }
}
