/*
 * Carries a counter as an optional number and optional text.
 */
package com.privinix.spinthebottle.api.data.assets

data class AchievementCounter(var numeric: Int? = null, var textual: String? = null)
