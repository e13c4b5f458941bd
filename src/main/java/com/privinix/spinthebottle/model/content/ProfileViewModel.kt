package com.privinix.spinthebottle.model.content

/**
 * Scale factor applied to rank spacing.
 */
private const val RANK_SPACE_SCALE = 1.7f

/**
 * Size used for the leaders limit.
 */
const val LEADERS = 5000
