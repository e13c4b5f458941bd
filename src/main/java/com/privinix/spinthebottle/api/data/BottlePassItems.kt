package com.privinix.spinthebottle.api.data

/**
 * Bottle pass items: booster counts keyed by booster name, and an optional frame.
 */
data class BottlePassItems(val boosters: Map<String, Int>, val frame: String?)
