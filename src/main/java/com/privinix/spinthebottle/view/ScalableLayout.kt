/*
 * FrameLayout that scales its children by the ratio of its actual size to a base size, taken from
 * attributes or falling back to the gift card dimensions, and centers children that declare no
 * gravity.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.children
import com.privinix.spinthebottle.R

class ScalableLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var baseWidth = resources.getDimensionPixelSize(R.dimen.gift_card_width)
    var baseHeight = resources.getDimensionPixelSize(R.dimen.gift_card_height)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ScalableLayout, 0, 0).apply {
            try {
                baseWidth = getDimensionPixelSize(R.styleable.ScalableLayout_base_width, resources.getDimensionPixelSize(R.dimen.gift_card_width))
                baseHeight = getDimensionPixelSize(R.styleable.ScalableLayout_base_height, resources.getDimensionPixelSize(R.dimen.gift_card_height))
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        children.forEach {
            // -1 is FrameLayout's unset gravity, so children with an explicit gravity keep it.
            if (it.layoutParams is LayoutParams && (it.layoutParams as LayoutParams).gravity == -1) {
                (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // X and Y scale independently, so proportions can change: 300x200 against a 150x100 base
        // gives 2 and 2, while 300x100 gives 2 and 1.
        val scaleFactorX = 1f * w / baseWidth
        val scaleFactorY = 1f * h / baseHeight
        children.forEach { child ->
            child.scaleX = scaleFactorX
            child.scaleY = scaleFactorY
        }
    }
}
