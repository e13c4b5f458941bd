/*
 * Declares top-level constants that Java code reaches through the AchievementDataKt class.
 */
@file:JvmName("AchievementDataKt")

package com.privinix.spinthebottle.api.data.assets

const val RECORDER = "recorder"

const val NO_LEVEL = -1
