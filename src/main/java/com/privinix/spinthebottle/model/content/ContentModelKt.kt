/*
 * Shared constants for the content package: pulled and pushed positions, plus the move distance
 * and times.
 */
@file:JvmName("ContentModelKt")

package com.privinix.spinthebottle.model.content

const val PULLED_OUT = 0f
const val PUSHED_OUT = 1f
const val MOVE_DISTANCE = 25
const val MOVE_TIME = 300L
const val FAB_MOVE_TIME = 100L
const val USER_CHANGE_TIME = 133L
