/*
 * Message of type "tutorial" listing the participating players as an array.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.Player

class TutorialMessage(val participants: Array<Player>) : BaseData("tutorial")
