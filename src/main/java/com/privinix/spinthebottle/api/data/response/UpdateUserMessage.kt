/*
 * Server message tagged "update_user" that names a user by id; every other field is nullable and
 * defaults to null, so one message can carry any subset of changed values.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

class UpdateUserMessage(
    val user_id: String,
    val frame: String? = null,
    val stone: String? = null,
    val price: Int? = null,
    val gestures: Int? = null,
    val harem_price: Int? = null,
    val league_kiss2x_ms: Long? = null,
    val pass_score: Int?=null,
    val pass_premium: Boolean?=null,
    val dj_score: Int?=null
) : BaseData("update_user")
