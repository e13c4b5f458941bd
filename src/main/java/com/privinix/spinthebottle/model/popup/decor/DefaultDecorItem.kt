/*
 * A decor item built from a stone and a frame, adding nothing to DecorItem.
 */
package com.privinix.spinthebottle.model.popup.decor

class DefaultDecorItem(stone: String, frame: String) : DecorItem(stone, frame)
