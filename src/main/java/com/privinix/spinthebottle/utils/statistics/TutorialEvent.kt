/*
 * Chooses one of two fixed tokens depending on whether the tutorial was completed or skipped, and
 * passes an empty name.
 */
package com.privinix.spinthebottle.utils.statistics

class TutorialEvent(isComplete: Boolean) :
    CustomAdjustEvent(if (isComplete) E_TUTORIAL_COMPLETED else E_TUTORIAL_SKIPPED, "") {
    companion object {
        const val E_TUTORIAL_COMPLETED = "uzcyt1"
        const val E_TUTORIAL_SKIPPED = "3voxoq"
    }
}
