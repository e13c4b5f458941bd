/*
 * Positions itself by translation so its center lines up with an anchor view named by a styled
 * attribute. It re-aligns only when its bounds change.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.privinix.spinthebottle.R

class AnchoredLayout(context: Context, attrs: AttributeSet) : RoundedLayout(context, attrs) {
    private val anchorId: Int?

    var insets: Rect = Rect()

    init {
        val a = context.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.AnchoredLayout,
            0, 0
        )

        anchorId = a?.run {
            getResourceId(0, 0).also {
                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (changed) {
            val anchor = rootView.findViewById<View>(anchorId!!) ?: return
            // True on a phone in landscape or a tablet in portrait. Then it centers horizontally
            // on the anchor and sits insets.top down; otherwise it centers vertically and sits
            // insets.left in. Example: anchor left 100, anchor width 80 and own width 40 give
            // translationX 100 + 40 - 20 = 120.
            val offset = resources.getBoolean(R.bool.isTablet) != (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

            if (offset) {
                translationX = (anchor.left + anchor.width / 2 - width / 2).toFloat()
                translationY = 1f * insets.top
            } else {
                translationY = (anchor.top + anchor.height / 2 - height / 2).toFloat()
                translationX = 1f * insets.left
            }

        }

        super.onLayout(changed, l, t, r, b)
    }

}
