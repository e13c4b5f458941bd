/*
 * The inclusive range from 1 to 10, ten values, shared at top level.
 */
package com.privinix.spinthebottle.model.content

val TOP_RANGE: IntRange = 1..10
