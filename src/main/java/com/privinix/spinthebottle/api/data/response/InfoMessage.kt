/*
 * Game message of type "info" that carries a timestamp, a title and a body.
 */
package com.privinix.spinthebottle.api.data.response

data class InfoMessage (
        val ts: Long,
        val title: String,
        val body: String
) : BaseGameMessage("info")
