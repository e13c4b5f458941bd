/*
 * Source-only annotation holding the integer chest codes BLUE 0 and PINK 1.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

@Retention(AnnotationRetention.SOURCE)
annotation class ChestType {
    companion object {
        const val BLUE = 0
        const val PINK = 1
    }
}
