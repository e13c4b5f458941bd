/*
 * Pairs a social network name with a popularity value that defaults to zero.
 */
package com.privinix.spinthebottle.utils

data class SocialWithPopularity(val social: String, val popularity: Float = 0.0F)
