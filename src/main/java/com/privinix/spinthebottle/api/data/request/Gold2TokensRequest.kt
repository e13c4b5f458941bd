/*
 * Request with type gold2tokens that carries the gold amount to exchange.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class Gold2TokensRequest(val gold: Int) : BaseData("gold2tokens")
