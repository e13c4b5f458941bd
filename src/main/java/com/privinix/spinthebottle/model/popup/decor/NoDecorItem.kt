/*
 * Empty choice: both strings are empty, so it matches wearing no decor.
 */
package com.privinix.spinthebottle.model.popup.decor

class NoDecorItem : DecorItem()
