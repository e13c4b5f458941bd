/*
 * Watches every touch passing down to its children without consuming it, except one case: while
 * the MISCELLANEOUS popup is open, a press landing on the menu button is intercepted. Each event
 * calls activityTracker.cheerUp, and each release calls utils.hideInput. A release outside both
 * the popup menu and the button closes that popup. The popup state comes from the shared
 * popupModel obtained through getBottle.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.ActivityTracker
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.isPointInside

class ActivityTrackerLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Looked up lazily on first use, after the children exist. It is null if there is no such
     * child, and then the hit tests below fail.
     */
    private val popupMenu by lazy { findViewById<View>(R.id.popup_menu) }
    private val btnMenu by lazy { findViewById<View>(R.id.btn_miscellaneous) }

    private val bottle: Bottle = context.getBottle()
    private val activityTracker: ActivityTracker = bottle.activityTracker
    private val utils: Utils = bottle.utils
    private val popupModel: PopupModel = bottle.popupModel

    private fun dismissMiscellaneous() = popupModel.finishPopup(PopupModel.Popup.MISCELLANEOUS)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        activityTracker.cheerUp()
        ev?.run {
            if (actionMasked == MotionEvent.ACTION_DOWN && popupModel.isOpened(PopupModel.Popup.MISCELLANEOUS)) {
                btnMenu?.let {
                    // Returning true takes the rest of this gesture from the button, so the button
                    // gets no click while the popup is open.
                    if (it.isPointInside(x, y))
                        return true
                }
            }
            if (actionMasked == MotionEvent.ACTION_UP) {
                utils.hideInput(this@ActivityTrackerLayout)

                if (popupModel.isOpened(PopupModel.Popup.MISCELLANEOUS)) {
                    val isInsidePopupMenu = popupMenu?.isPointInside(x, y)
                    val isInsideBtnMenu = btnMenu?.isPointInside(x, y)

                    if (isInsidePopupMenu != true && isInsideBtnMenu != true)
                        // Posted so the dismissal runs after this event finishes dispatching.
                        post { dismissMiscellaneous() }
                }
            }
        }

        return false
    }
}
