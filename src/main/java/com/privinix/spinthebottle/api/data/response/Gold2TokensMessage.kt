/*
 * Message of type gold2tokens carrying only an integer tokens_inc value.
 */
package com.privinix.spinthebottle.api.data.response

class Gold2TokensMessage(val tokens_inc: Int) : BaseGameMessage("gold2tokens")
