package com.privinix.spinthebottle.utils.binding

/**
 * Count of fixed drawer controls, kept as a single constant.
 */
const val DRAWER_CONTROLS_COUNT = 1
