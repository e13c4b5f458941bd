/*
 * Gold kiss bonus message in which gold_diff can't be changed from outside, but claimed can be.
 */
package com.privinix.spinthebottle.api.data.response

class GoldKissBonus(
        gold_diff: Int = 0,
        claimed: Boolean = false
) : BaseGameMessage("gold_kiss_bonus") {

    var gold_diff = gold_diff
        private set
    var claimed = claimed

    override fun getDataId(): Int = 44

    companion object
}
