package com.privinix.spinthebottle.utils

/**
 * Decor item data
 */
class DecorData(
    val id: String,
    val season: Boolean?,
    val storePrice: Int,
    val league_s: Int,
    val social: Array<String>?
)
