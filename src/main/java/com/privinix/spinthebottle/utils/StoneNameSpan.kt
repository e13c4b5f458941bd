/*
 * This is a Picasso target that also acts as a text span. It takes no width until a bitmap
 * arrives. When the bitmap loads, it stores it and reassigns the TextView's text, so the layout
 * calls getSize again and draw paints the bitmap. The span must be attached to that view's text
 * and passed to Picasso as the target.
 */
package com.privinix.spinthebottle.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextPaint
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlin.math.roundToInt

class StoneNameSpan(
        private val resources: Resources,
        private val textView: TextView,
        val size: Float,
        val paddingLeft: Float,
        val paddingRight: Float
): DynamicDrawableSpan(), Target {
    /**
     * This stays null until onBitmapLoaded. While it is null, draw paints nothing and getSize
     * returns 0.
     */
    private var bitmapDrawable: BitmapDrawable? = null

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        val image = bitmapDrawable ?: return
        if (paint !is TextPaint) {
            return
        }
        val fm = paint.fontMetrics ?: return
        // This scale fits the longer side into size. For example, a 200x100 bitmap with size 40
        // gives s = 0.2, so it is drawn at 40x20.
        val s = size / Math.max(image.intrinsicWidth, image.intrinsicHeight)
        canvas.save()
        // This centres a box that is size tall between the ascent and descent, measured from the
        // line top.
        canvas.translate(x + paddingLeft, top + (fm.descent - fm.ascent - size) / 2 + (fm.ascent - fm.top))
        canvas.scale(s, s)
        image.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
        image.draw(canvas)
        image.setBounds(0, 0, 0, 0)
        canvas.restore()
    }

    /**
     * An empty ShapeDrawable stands in before loading, because this method must return a non-null
     * value.
     */
    override fun getDrawable() = bitmapDrawable ?: ShapeDrawable()

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmap ?: return
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        // Re-setting the text forces the view to re-measure and redraw the span
        textView.text = textView.text
    }

    /**
     * The width includes both paddings. The font metrics are left unchanged, so the line height
     * does not grow.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int =
            if (bitmapDrawable != null) (size + paddingRight + paddingLeft).roundToInt() else 0
}
