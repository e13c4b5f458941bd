/*
 * Holds a "translate" reply: a request id plus translated text, empty by default.
 */
package com.privinix.spinthebottle.api.data.response

class MessageTranslateMessage(
    var req_id: Long,
    var ttext: String = ""
) : BaseGameMessage("translate")
