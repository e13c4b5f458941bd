/*
 * Message gold_daily with a gold_diff amount, a day number and a claimed flag.
 */
package com.privinix.spinthebottle.api.data.response

class GoldDailyMessage(
        val gold_diff: Int,
        val day: Int,
        val claimed: Boolean
) : BaseGameMessage("gold_daily")
