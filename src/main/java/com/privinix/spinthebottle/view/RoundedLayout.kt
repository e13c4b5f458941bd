/*
 * Clips a ConstraintLayout's children to a rounded rectangle inside its padding. The corner radius
 * comes from an XML attribute or a default dimension. onSizeChanged rebuilds the path, and onDraw
 * applies it as a clip.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.privinix.spinthebottle.R

open class RoundedLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var path: Path? = null
    val radius: Float

    init {
        // A ViewGroup skips onDraw by default, and this turns it on so the clip gets set.
        setWillNotDraw(false)

        val ta = context.theme?.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, 0, 0)
        val defRad = context.resources.getDimension(R.dimen.dialog_corner_radius)
        radius = try {
            ta?.getDimension(0, defRad) ?: defRad
        } finally {
            ta?.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip stays on the canvas for the rest of this draw pass. Children drawn after onDraw
        // are cut to it, but the background drawn before it is not.
        path?.let { canvas.clipPath(it) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (path == null)
            path = Path()
        else
            path?.reset()

        // Example: a 200×100 view with padding 8 gives the rect from 8,8 to 192,92.
        val size = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w - paddingRight.toFloat(),
            h - paddingBottom.toFloat()
        )
        path?.addRoundRect(size, radius, radius, Path.Direction.CW)
    }
}
