/*
 * Translation request that pairs a text with a caller-supplied numeric request id.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class MessageTranslateRequest(val req_id: Long, val text: String) : BaseData("translate")
