/*
 * Passes a tutorial step value straight to a GdxTableView for data binding.
 */
package com.privinix.spinthebottle.utils.binding

import com.privinix.spinthebottle.view.GdxTableView

class TutorialAdapter {

    fun setTutorialStep(view: GdxTableView, step: Float) {
        view.tutorialStep = step
    }

}
