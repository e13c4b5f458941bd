/*
 * Shows an image with rounded corners and an optional stroked frame. onSizeChanged allocates a
 * view-sized offscreen bitmap, wraps it in a canvas and in a clamped bitmap shader on backPaint,
 * and computes the inner image rect and the frame's stroke rect. onDraw renders the normal image
 * into that bitmap, scaled down around the center, then fills a rounded rect with the shader and
 * strokes the frame over it. onDraw relies on onSizeChanged having run first.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.privinix.spinthebottle.R

open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var backCanvas: Canvas? = null
    private var backBitmap: Bitmap? = null
    private val backPaint = Paint()
    private val framePaint = Paint()
    private val size = RectF()
    private val frameSize = RectF()
    /**
     * These are read from attributes in init (index 0 corners, 1 color, 2 width). framePaint
     * copies the color and width only there, so later assignments don't change the paint.
     */
    var frameColor = Color.WHITE
    var corners = 0f
    var frameWidth = 0f


    init {
        backPaint.isAntiAlias = true

        val ta = context.theme?.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0)
        try {
            corners = ta?.getDimension(0, 0f) ?: 0f
            frameColor = ta?.getColor(1, Color.WHITE) ?: Color.WHITE
            frameWidth = ta?.getDimension(2, 0f) ?: 0f
        } finally {
            ta?.recycle()
        }

        framePaint.color = frameColor
        framePaint.strokeWidth = frameWidth
        framePaint.isAntiAlias = true
        framePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {

        // Image is drawn into an offscreen bitmap, then painted through a rounded-rect shader
        val scale = (size.width() - frameWidth) / frameSize.width()
        val backCanvas = backCanvas
        backCanvas?.save()
        backCanvas?.scale(scale, scale, width /2f, height /2f)
        backCanvas?.let { super.onDraw(it) }
        backCanvas?.restore()
        // The shader maps bitmap pixels to the same view coordinates, so the rect shows the
        // matching part of the shrunk image, with the corners shrunk to match.
        canvas.drawRoundRect(size, corners*scale, corners*scale, backPaint)
        if (frameWidth > 0) {
            canvas.drawRoundRect(frameSize, corners, corners, framePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            backCanvas = Canvas(it)
            backPaint.shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The image rect lies inside the full frame band. The frame rect runs through the middle
        // of the band because strokes are centered on their path, e.g. 10 and 5 px in for
        // frameWidth 10.
        size.set(frameWidth, frameWidth, w.toFloat()-frameWidth, h.toFloat()-frameWidth)
        frameSize.set(frameWidth/2, frameWidth/2, w.toFloat()-(frameWidth/2), h.toFloat()-(frameWidth/2))
    }
}
