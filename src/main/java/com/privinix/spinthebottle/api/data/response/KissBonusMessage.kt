/*
 * LevelUpMessage subtype with type kiss_bonus and an optional kisser, injected at construction
 * like the other messages.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.UserShort

class KissBonusMessage(private var kisser: UserShort? = null)
    : LevelUpMessage("kiss_bonus") {

    init {
        Bottle.component.inject(this)
    }

    override fun getDataId(): Int = 43

    companion object
}
