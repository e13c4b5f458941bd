/*
 * Adds VIP and top flags to the UserShort fields; both default to false.
 */
package com.privinix.spinthebottle.api.data

data class HaremUser(
        var vip: Boolean = false,
        var top: Boolean = false
) : UserShort()
