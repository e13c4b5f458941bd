/*
 * Shows a price as normal text and crosses it out with a diagonal line in a resource color.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor

class RegularPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        color = this@RegularPriceView.context.pickColor(R.color.welcome_discount_price)
        style = Paint.Style.STROKE
        // The stroke is 1.5 dp, for example 3 px at density 2.
        strokeWidth = this@RegularPriceView.context.resources.displayMetrics.density * 1.5f
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // The text is drawn first so the line lies on top. The line runs from a quarter of the way
        // down the left edge to three quarters down the right, e.g. y 10 to 30 on a 40 px view.
        super.onDraw(canvas)

        // Diagonal strike-through line
        canvas.drawLine(0f, canvas.height * 0.25f, canvas.width.toFloat(), canvas.height * 0.75f, paint)
    }
}
