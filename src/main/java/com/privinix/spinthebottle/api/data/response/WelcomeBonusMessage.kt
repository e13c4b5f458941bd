/*
 * Game message tagged "welcome_bonus" carrying one time limit value.
 */
package com.privinix.spinthebottle.api.data.response

class WelcomeBonusMessage(
    val welcome_bonus_upto: Long = 0
) : BaseGameMessage("welcome_bonus")
