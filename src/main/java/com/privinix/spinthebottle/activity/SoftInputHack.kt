/*
 * Watches the root view's global layouts to detect the soft keyboard closing, then makes the given
 * view's direct children lay out and redraw again. The keyboard counts as open while the gap
 * between the root height and the bottom of the visible window frame is more than 15% of that
 * height. The listener is registered at construction and removed by destroy or when the root view
 * detaches.
 */
package com.privinix.spinthebottle.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.privinix.spinthebottle.utils.children

class SoftInputHack(val view: View) {

    private var globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        val rootView: View = view.rootView
        globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Makes the attach/detach setup run only on the first layout callback.
            var isUpdated = false
            // Remembers the previous keyboard state, so the re-layout runs only on an
            // open-to-closed change and not on every layout while closed.
            var isOpened = false

            private fun updateLayout(group: ViewGroup) {
                group.children().forEach { child ->
                    child.requestLayout()
                    child.invalidate()
                }
            }

            override fun onGlobalLayout() {
                if (!isUpdated) {
                    isUpdated = true
                    if (rootView.isAttachedToWindow) {
                        rootView.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) = Unit

                            override fun onViewDetachedFromWindow(view: View) {
                                rootView.removeOnAttachStateChangeListener(this)
                                globalListener?.let {
                                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(
                                        globalListener
                                    )
                                }
                            }
                        })
                    } else {
                        // The root view was not attached at the first layout, so the listener
                        // removes itself and no later change is detected.
                        globalListener?.let {
                            rootView.viewTreeObserver.removeOnGlobalLayoutListener(
                                globalListener
                            )
                        }
                    }
                }

                // 获取当前窗口实际的可见区域
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight: Int = rootView.rootView.height
                // 计算键盘的高度
                val keypadHeight = screenHeight - rect.bottom
                // With a root height of 2000 and rect.bottom 1200, the gap is 800, which is above
                // 300, so the keyboard is open. With rect.bottom 1900, the gap is 100, so it is
                // closed.
                if (keypadHeight > screenHeight * 0.15) {
                    isOpened = true
                } else {
                    // Keyboard just closed: re-layout the children after short delays
                    if (isOpened) {
                        isOpened = false
                        // Two passes run, at 100 ms and 1000 ms. The view must be a ViewGroup, or
                        // the cast throws when the pass runs.
                        rootView.postDelayed(
                            { updateLayout(view as ViewGroup) },
                            100
                        )
                        rootView.postDelayed(
                            {
                                updateLayout(view as ViewGroup)
                            },
                            1000
                        )
                    }
                }
            }
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
    }


    fun destroy() {
        view.rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }
}
