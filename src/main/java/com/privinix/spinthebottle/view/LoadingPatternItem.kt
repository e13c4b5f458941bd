package com.privinix.spinthebottle.view

/**
 * Position of one resource in a loading pattern; x and y are floats, units set by the caller.
 */
class LoadingPatternItem(val resId: Int, val x: Float, val y: Float)
