/*
 * Value type pairing an achievement id with a level, with data-class equality.
 */
package com.privinix.spinthebottle.utils

data class AchievementS(
    val id: String,
    val level: Int
)
