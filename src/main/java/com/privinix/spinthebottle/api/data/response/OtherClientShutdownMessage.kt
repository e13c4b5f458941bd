/*
 * On persisting, this "other_client_shutdown" message stores a duplicate-session socket error
 * under game data key 13.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.SocketError

class OtherClientShutdownMessage : BaseData("other_client_shutdown") {

    override fun persistInData(gameData: GameData) {
        gameData.setData(13, SocketError.DuplicateSessionError())
    }
}
