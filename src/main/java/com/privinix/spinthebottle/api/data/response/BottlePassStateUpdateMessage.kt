/*
 * Game message of type "pass_state_update" that carries only the new bottle pass state.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BottlePassState

class BottlePassStateUpdateMessage(
    val state: BottlePassState
) :
    BaseGameMessage("pass_state_update") {

    /**
     * Identity gives a quick true. Otherwise the type must match, the base class equals must
     * agree, and then the states must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottlePassStateUpdateMessage) return false
        if (!super.equals(other)) return false

        return this.state == other.state
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
