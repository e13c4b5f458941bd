/*
 * Profile lookup request that carries only the id of the wanted user.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

data class ProfileRequest(val user_id: String) : BaseData("get_profile")
